/*
 * Exercises MyMsgActivity and the two screens it opens, SysMsgActivity and HudongMsgActivity,
 * against data seeded in store. A test logs in, builds the center, waits for its conversation row
 * or its system text, and then clicks. Before each click, later() advances Robolectric's main
 * looper by a second, because the screens drop a click within 500 ms of the previous one. Opened
 * screens are built from the intent that started(...) reports for the activity that launched them.
 * Results are checked both in the views and in the store's rows.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllMsgNewBean;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** The message center, system messages, interaction messages. */
public class MessageCenterTest extends AppTest {

    private static List<?> rows(RecyclerView rv) {
        // The cast assumes every list here uses a BaseQuickAdapter; any other adapter makes this
        // throw ClassCastException.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Lays the screens out and lets the next click pass the 500 ms single-click guards. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks a button of the dialog the activity shows. */
    private static void clickInDialog(Activity activity, int id) {
        later();
        // The button is looked up in the activity's own decor view; if it is not there,
        // findViewById returns null and the click throws a NullPointerException.
        activity.getWindow().getDecorView().findViewById(id).performClick();
    }

    private MyMsgActivity openCenter() {
        MyMsgActivity center = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        // The logged-in user has exactly one conversation, and the center is returned only once
        // the list holds that one row.
        until(() -> rows(center.recyclerView).size() == 1);
        return center;
    }

    @Test
    public void centerShowsUnreadCountsUntilAllRead() {
        login(USER);
        MyMsgActivity center = openCenter();
        AllMsgNewBean chat = (AllMsgNewBean) rows(center.recyclerView).get(0);
        assertEquals("王若溪", chat.getTitle());
        assertEquals("睡前可以试试呼吸练习。", chat.getContent());
        assertEquals(1, chat.getNoReadNum());
        assertEquals("1", center.tvCountSysMsg.getText().toString());
        assertEquals("1", center.tvHuodongCountMsg.getText().toString());

        later();
        // Marking all as read takes two steps: the read-all button opens a dialog, and only its
        // confirm button sends the request.
        center.tv_yidu.performClick();
        clickInDialog(center, R.id.tv_determine);
        // Once nothing is unread, the counters are hidden (GONE) rather than set to "0", and the
        // conversation's own unread count drops to 0.
        until(() -> center.tvCountSysMsg.getVisibility() == View.GONE && center.tvHuodongCountMsg.getVisibility() == View.GONE
                && ((AllMsgNewBean) rows(center.recyclerView).get(0)).getNoReadNum() == 0);
        assertTrue(store.has("read", 1001, 3));
        // A readState of 2 marks a read message, so no chat addressed to 1001 may keep any other
        // state.
        assertTrue(store.rows("chats").stream().noneMatch(m -> Json.num(m, "toUid") == 1001 && Json.num(m, "readState") != 2));
    }

    @Test
    public void deletingAConversationHidesItForMeOnly() {
        login(USER);
        MyMsgActivity center = openCenter();
        later();
        // A long press on the first conversation asks whether to delete it, and the confirm below
        // answers that dialog.
        center.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        clickInDialog(center, R.id.tv_determine);
        until(() -> center.recyclerView.getVisibility() == View.GONE);
        // Hide records are kept per viewer: user 1001 hides the conversation with 1003 for itself,
        // while 1002 gets no record.
        assertTrue(store.has("hideMsg", 1001, 1) && store.has("hideMsg", 1001, 3));
        assertFalse(store.has("hideMsg", 1002, 1));
    }

    @Test
    public void systemMessageOpensItsLink() {
        login(VIP);
        // The VIP has no conversations, so openCenter's wait for one row would never end; this
        // variant waits for the system message text instead.
        MyMsgActivity center = openCenterWithoutChats();
        later();
        center.llSystemMsg.performClick();
        // The system screen is built from the very intent the center started, so its extras are
        // the ones the center sends.
        SysMsgActivity system = Robolectric.buildActivity(SysMsgActivity.class, started(center)).setup().get();
        until(() -> rows(system.recyclerView).size() == 2);
        later();
        // the newest is the notice of a booked live: jumpType 4 opens the notice
        system.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent notice = started(system);
        assertEquals(YuGaoActivity.class.getName(), notice.getComponent().getClassName());
        // The notice id arrives as the string "1".
        assertEquals("1", notice.getStringExtra("yugaoNoticeId"));
    }

    private MyMsgActivity openCenterWithoutChats() {
        MyMsgActivity center = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        // A non-empty system message text shows that the center's first reply has been applied.
        until(() -> center.tvSysMsgContent.getText().length() > 0);
        return center;
    }

    @Test
    public void interactionMessageIsReadWhenOpened() {
        login(USER);
        MyMsgActivity center = openCenter();
        later();
        center.llHudongMsg.performClick();
        HudongMsgActivity hudong = Robolectric.buildActivity(HudongMsgActivity.class, started(center)).setup().get();
        until(() -> rows(hudong.recyclerView).size() == 1);
        later();
        View row = hudong.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陈一诺赞了你的倾诉", ((android.widget.TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // Before the click, the red dot marks the message as unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_red_dot).getVisibility());

        row.findViewById(R.id.ll_item).performClick();
        // The dot is hidden right after the click, with no wait, while the readState below is only
        // waited for.
        assertEquals(View.GONE, row.findViewById(R.id.iv_red_dot).getVisibility());
        Intent profile = started(hudong);
        assertEquals(HisHomePageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1003", profile.getStringExtra("userId"));
        // The store marks chat row 4 as read (readState 2) some time after the click, hence the
        // wait.
        until(() -> Json.num(store.row("chats", 4), "readState") == 2);
    }
}
