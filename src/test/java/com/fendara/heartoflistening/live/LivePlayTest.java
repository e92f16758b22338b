/*
 * Tests the live player for room 1002 with the SDK room inside ZegoApiManager replaced, so that a
 * room login reports the host's stream. enter() sets up the SDK, builds the player and waits for
 * the host's name or an early finish. The tests follow a viewer through paid entry, chat, a like,
 * the online list, paid private messages, a paid mic request and following, and check that a muted
 * user cannot write, that a kicked user and one with no money cannot enter, and that one with two
 * coins enters but is kept off the mic. Charges are read from the store's wallet after each step.
 */
package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.mvpactivity.live.OnLineUserFragment;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.utils.ZegoApiManager;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

/** Watching the consultant's live (room 1002, notice 4: 2 a minute, mic 3, private message 1). */
public class LivePlayTest extends AppTest {

    /** The consultant on air in room 1002: a viewer's login to the room finds the host's stream. */
    @Before
    public void hostOnAir() {
        // The stream the replaced login reports: user 1002, stream s-1002, empty extra info.
        ZegoStreamInfo host = new ZegoStreamInfo();
        host.userID = "1002";
        host.userName = "王若溪";
        host.streamID = "s-1002";
        host.extraInfo = "";
        // The manager's private room field is swapped for a subclass whose loginRoom still calls
        // the real one but hands the callback this single host stream in place of whatever it
        // received.
        ReflectionHelpers.setField(ZegoApiManager.getInstance(), "mZegoLiveRoom", new ZegoLiveRoom() {
            @Override
            public boolean loginRoom(String roomID, String roomName, int role, IZegoLoginCompletionCallback callback) {
                return super.loginRoom(roomID, roomName, role,
                        (code, streams) -> callback.onLoginCompletion(code, new ZegoStreamInfo[]{host}));
            }
        });
    }

    @After
    public void hostOff() {
        // A plain room is put back after each test so later tests do not see the stubbed login.
        ReflectionHelpers.setField(ZegoApiManager.getInstance(), "mZegoLiveRoom", new ZegoLiveRoom());
    }

    static LivePlayNewActivity enter() {
        ZegoApiManager.getInstance().initSDK();
        LivePlayNewActivity play = Robolectric.buildActivity(LivePlayNewActivity.class,
                new Intent().putExtra("roomid", "1002")).setup().get();
        TextView name = play.findViewById(R.id.tv_nick_name);
        // Returns when the host name shows or the player is finishing, as it does for a kicked
        // viewer or one who cannot pay.
        until(() -> name.getText().length() > 0 || play.isFinishing());
        return play;
    }

    /**
     * Texts of stored live messages of one type; here type 1 holds public chat and type 2 private
     * messages to the host.
     */
    private List<String> msgs(long type) {
        return store.rows("liveMsgs").stream().filter(m -> Json.num(m, "type") == type)
                .map(m -> Json.str(m, "message")).collect(Collectors.toList());
    }

    /**
     * Dialog and sheet views are searched from the window's decor view.
     */
    private static View dialogView(LivePlayNewActivity play, int id) {
        return play.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void viewerChatsLikesSeesWhoIsThereTalksPrivatelyTakesTheMicAndFollows() {
        login(USER);
        // The wallet is set to 100 and the follow removed so the charges and the follow step start
        // from known values.
        store.user(1001).addProperty("balance", 100);
        store.unrelate("follow", 1001, 1002);
        LivePlayNewActivity play = enter();
        assertEquals("王若溪", ((TextView) play.findViewById(R.id.tv_nick_name)).getText().toString());
        // entering paid one minute
        until(() -> Json.num(store.user(1001), "balance") == 98);
        assertTrue(store.has("watch", 1001, 1002));

        // a public message
        play.findViewById(R.id.edit_content).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_reply)).setText("大家好");
        input.findViewById(R.id.tv_send).performClick();
        until(() -> msgs(1).contains("大家好"));
        ListView chat = play.findViewById(R.id.im_msg_listview);
        // The chat list shows just this one message.
        assertEquals(1, chat.getAdapter().getCount());

        // like
        play.findViewById(R.id.btn_zan).performClick();
        until(() -> store.has("like:live", 1001, 1));

        // the users in the room
        play.findViewById(R.id.img_more).performClick();
        idle();
        // The online list is inside an OnLineUserFragment found among the player's fragments; it
        // must list one user.
        RecyclerView online = play.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OnLineUserFragment).findFirst().get().getView().findViewById(R.id.rv);
        until(() -> ((BaseQuickAdapter<?, ?>) online.getAdapter()).getData().size() == 1);

        // a private message to the host, paid after confirming its price; an empty one costs nothing
        play.findViewById(R.id.btn_secretalk).performClick();
        Dialog secret = ShadowDialog.getLatestDialog();
        // Tapping the price with the box still empty opens a pay confirm; confirming it gives the
        // 消息为空 toast and charges nothing, so the balance stays 98.
        secret.findViewById(R.id.tv_price).performClick();
        until(() -> ShadowDialog.getLatestDialog() != secret);
        Dialog emptyPay = ShadowDialog.getLatestDialog();
        emptyPay.findViewById(R.id.tv_update).performClick();
        until(() -> "消息为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(98, Json.num(store.user(1001), "balance"));
        ((EditText) secret.findViewById(R.id.et_reply)).setText("想私下问问");
        // With text entered the same steps charge 1, taking 98 to 97, store the message as type 2
        // and show it in the dialog's talk list.
        secret.findViewById(R.id.tv_price).performClick();
        until(() -> ShadowDialog.getLatestDialog() != emptyPay);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        until(() -> msgs(2).contains("想私下问问"));
        assertEquals(97, Json.num(store.user(1001), "balance"));
        RecyclerView talk = secret.findViewById(R.id.rcv_talk);
        until(() -> talk.getAdapter().getItemCount() == 1);
        // The private dialog is closed before the mic steps.
        secret.dismiss();

        // the mic, paid once the host takes it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The mic request's confirm tv_determine is found among the window's views; once the mic
        // panel shows, 3 more is charged, taking 97 to 94.
        play.findViewById(R.id.btn_ask).performClick();
        idle();
        dialogView(play, R.id.tv_determine).performClick();
        until(() -> play.findViewById(R.id.mic_content).getVisibility() == View.VISIBLE);
        assertEquals(94, Json.num(store.user(1001), "balance"));

        // follow the host
        play.findViewById(R.id.btn_concern).performClick();
        // The follow button hides once the follow is stored.
        until(() -> play.findViewById(R.id.btn_concern).getVisibility() == View.GONE);
        assertTrue(store.has("follow", 1001, 1002));

        // the message comes back to the next viewer
        login(VIP);
        // The VIP, entering as a second viewer, sees the stored public message in the chat.
        LivePlayNewActivity other = enter();
        ListView otherChat = other.findViewById(R.id.im_msg_listview);
        until(() -> otherChat.getAdapter().getCount() == 1);
    }

    @Test
    public void aMutedUserCannotWriteAKickedOneCannotEnterAndAShortWalletKeepsOneOutAndOffTheMic() {
        login(USER);
        // A stored mute from host 1002 makes the input tap show the toast 您已被主播禁言 and open no
        // dialog; the mute is removed before the next case.
        store.relate("mute", 1001, 1002, 1);
        LivePlayNewActivity muted = enter();
        muted.findViewById(R.id.edit_content).performClick();
        until(() -> "您已被主播禁言".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        store.unrelate("mute", 1001, 1002);

        // A stored kick makes the player finish as it opens.
        store.relate("kick", 1001, 1002, 1);
        LivePlayNewActivity kicked = enter();
        until(kicked::isFinishing);
        store.unrelate("kick", 1001, 1002);

        // With 0 the entry minute cannot be paid, so the player finishes with the toast checked
        // below.
        store.user(1001).addProperty("balance", 0);
        LivePlayNewActivity poor = enter();
        until(poor::isFinishing);
        assertEquals("余额不足，请充值后进入直播间", ShadowToast.getTextOfLatestToast());

        // enough for the entry minute (2), not for the mic (3)
        store.user(1001).addProperty("balance", 2);
        LivePlayNewActivity play = enter();
        // A balance of 2 pays the entry minute exactly, reaching 0.
        until(() -> Json.num(store.user(1001), "balance") == 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        play.findViewById(R.id.btn_ask).performClick();
        idle();
        dialogView(play, R.id.tv_determine).performClick();
        // With 0 left the mic request ends in a LoginOutDialog, the mic panel stays hidden and the
        // player stays open.
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        assertEquals(View.GONE, play.findViewById(R.id.mic_content).getVisibility());
        assertFalse(play.isFinishing());
    }
}
