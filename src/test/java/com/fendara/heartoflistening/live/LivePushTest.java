/*
 * Drives one consultant session end to end on a tall screen. A viewer first pays into live 1002
 * over the HTTP service. The consultant then opens the notice list, picks the approved notice and
 * starts the stream from its detail. A viewer message is injected straight into the room's IM
 * callback, and its sender is muted and then kicked through the user dialog. Closing the stream
 * leads to the summary dialog fragment. Each step checks both the screen and the rows in store, so
 * the order matters: the payment comes before the consultant logs in, and the mute dialog must
 * close before the same chat row is tapped again.
 */
package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.fragment.FinishDetailDialogFragment;
import com.fendara.heartoflistening.mvpactivity.LiveBroadCastActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoXQActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.server.Json;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** The consultant goes live with an approved notice, mutes and kicks a viewer and ends with the summary. */
@Config(qualifiers = "h2000dp")
public class LivePushTest extends AppTest {

    @Test
    public void consultantGoesLiveMutesAndKicksAViewerAndEndsWithTheSummary() {
        // a viewer already in the room (its entry minute paid) ...
        login(USER);
        // Made as USER, before the login switches to CONSULTANT, so the payment belongs to the
        // viewer. A status other than 200 stops the test here rather than in the later figures.
        assertEquals(200, Http.getHttpService().payLive(MyUtils.getBody(Map.of("liveId", "1002"))).blockingFirst().getStatus());
        // ... and the consultant, on the notices of Mine
        login(CONSULTANT);
        // Granted on the application shadow before any screen is built, because the push screen
        // opened later needs both the camera and audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveBroadCastActivity notices = Robolectric.buildActivity(LiveBroadCastActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv);
        // Position 2 can only exist once at least three notices are in the adapter. idle then lets
        // the layout manager bind the views, so findViewByPosition has a row to return.
        until(() -> list.getAdapter().getItemCount() >= 3);
        idle();
        // newest first: 4 on air, 3 ended, 1 approved
        View approved = list.getLayoutManager().findViewByPosition(2);
        assertEquals("审核通过", ((TextView) approved.findViewById(R.id.tv_status)).getText().toString());
        approved.performClick();
        // started(notices) hands over the intent the click fired, so the detail is built with the
        // same extras the app passed.
        YuGaoXQActivity detail = Robolectric.buildActivity(YuGaoXQActivity.class, started(notices)).setup().get();
        detail.findViewById(R.id.tv_live).performClick();
        until(detail::isFinishing);
        // The detail finishing marks the hand-off, and the intent it started carries the room id
        // used to build the push screen.
        Intent go = started(detail);
        assertEquals("1002", go.getStringExtra("roomid"));
        assertEquals(1, Json.num(store.row("notices", 1), "state"));

        LivePushNewActivity push = Robolectric.buildActivity(LivePushNewActivity.class, go).setup().get();
        TextView name = push.findViewById(R.id.tv_nick_name);
        // Waiting for the nickname makes sure the screen's data has loaded before the start click.
        until(() -> name.getText().length() > 0);
        push.findViewById(R.id.tv_start_publish).performClick();
        idle();
        // The hidden start button is the check that publishing began.
        assertEquals(View.GONE, push.findViewById(R.id.tv_start_publish).getVisibility());

        // the viewer writes; the host taps the message and mutes, then kicks its sender
        ZegoRoomMessage message = new ZegoRoomMessage();
        message.fromUserID = "1001";
        message.fromUserName = "林小北";
        message.content = "老师好";
        message.messageType = 1;
        message.messageCategory = 1;
        message.messagePriority = 2;
        // The IM callback is read by reflection from the screen's live-room field, so the test can
        // deliver a room message without a real connection.
        IZegoIMCallback im = ReflectionHelpers.getField(ReflectionHelpers.getField(push, "mZegoLiveRoom"), "mIMCallback");
        // Room id 1002 matches the roomid extra, so the message goes to this screen's chat list.
        im.onRecvRoomMessage("1002", new ZegoRoomMessage[]{message});
        RecyclerView online = push.findViewById(R.id.anchor_rv_avatar);
        // the online users come with the screen's 5-second refresh
        until(() -> online.getAdapter().getItemCount() == 1);
        ListView chat = push.findViewById(R.id.im_msg_listview);
        idle();
        // The injected message is the last chat row, and clicking it opens the user dialog for its
        // sender.
        chat.getChildAt(chat.getChildCount() - 1).performClick();
        Dialog user = ShadowDialog.getLatestDialog();
        assertEquals("林小北", ((TextView) user.findViewById(R.id.tv_name)).getText().toString());
        user.findViewById(R.id.ll_jinyan).performClick();
        user.findViewById(R.id.tv_comfrim).performClick();
        // Mute followed by confirm must leave a mute entry keyed by viewer 1001 and room 1002.
        until(() -> store.has("mute", 1001, 1002));
        // The dialog must be gone before the next tap, or getLatestDialog could return this same
        // dialog instead of the new one.
        until(() -> !user.isShowing());

        // The same last row is clicked again, so a fresh dialog opens for the kick.
        chat.getChildAt(chat.getChildCount() - 1).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.ll_kick).performClick();
        again.findViewById(R.id.tv_comfrim).performClick();
        until(() -> store.has("kick", 1001, 1002));

        // end: confirm, then the summary
        push.findViewById(R.id.img_close).performClick();
        idle();
        // idle has run after the close click, so the end confirmation exists when tv_determine is
        // looked up.
        push.getWindow().getDecorView().findViewById(R.id.tv_determine).performClick();
        // The summary fragment is registered under the empty tag, and the wait ends once that tag
        // resolves to a FinishDetailDialogFragment.
        until(() -> push.getSupportFragmentManager().findFragmentByTag("") instanceof FinishDetailDialogFragment);
        Dialog summary = ((DialogFragment) push.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        // a new live counts from zero: the viewer paid into the host's last one
        assertEquals("0", ((TextView) summary.findViewById(R.id.tv_watch_count)).getText().toString());
        // The money total is compared as shown text, with the coin suffix included.
        assertEquals("1282币", ((TextView) summary.findViewById(R.id.tv_money_count)).getText().toString());
        // The duration depends on elapsed time, so only its label prefix is checked.
        assertTrue(((TextView) summary.findViewById(R.id.tv_time)).getText().toString().startsWith("直播时长："));
    }
}
