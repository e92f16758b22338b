/*
 * Hosts Live2Fragment through OldLingTest.host and checks its tabs and the two lists on its hot
 * page. Clicking a live opens a price dialog. Confirming it either starts the room or, for a room
 * tied to a VIP notice, shows a LoginOutDialog instead. The @Before reset must run before every
 * test because the guard it clears is a static field.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LiveNoticeList;
import com.fendara.heartoflistening.bean.LiveOnLineResponse;
import com.fendara.heartoflistening.fragment.Live2Fragment;
import com.fendara.heartoflistening.fragment.LiveChild2Fragment;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The old live tabs: a hot tab and one per live label, lives on air and upcoming ones, entering a room. */
public class OldLiveTest extends AppTest {

    /** LiveChild2Fragment drops an answer within 1 s (wall clock) of the last one let through, across tests too. */
    @Before
    public void forgetTheLastAnswer() {
        // Zeroing the static field makes the next answer look long after the last one, so it is
        // let through.
        ReflectionHelpers.setStaticField(LiveChild2Fragment.class, "lastClickTime", 0L);
    }

    /**
     * Dialogs here are views added to the content layout, so its last child is the newest dialog.
     */
    private static View dialog(FragmentActivity a, int id) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }

    @Test
    public void hotTabListsLivesAndNoticesAndEntersAPaidLive() {
        login(USER);
        Live2Fragment live = new Live2Fragment();
        FragmentActivity main = OldLingTest.host(live);
        TabLayout tabs = main.findViewById(R.id.tabs);
        // There are four tabs, hot first and the labels after it. tv_publish stays hidden on this
        // screen.
        until(() -> tabs.getTabCount() == 4);
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        assertEquals("情感", tabs.getTabAt(1).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_publish).getVisibility());

        Fragment hot = live.getChildFragmentManager().getFragments().get(0);
        RecyclerView lives = hot.getView().findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> onAir = (BaseQuickAdapter<?, ?>) lives.getAdapter();
        // rv holds the lives on air and rv2 the upcoming ones. Both adapters come from child
        // fragment 0, the hot tab.
        BaseQuickAdapter<?, ?> coming = (BaseQuickAdapter<?, ?>) ((RecyclerView) hot.getView().findViewById(R.id.rv2)).getAdapter();
        until(() -> onAir.getData().size() == 1 && coming.getData().size() == 2);
        assertEquals("夜聊：走出情绪低谷", ((LiveOnLineResponse.RecordsBean) onAir.getData().get(0)).getSubject());
        assertEquals("亲子沟通的艺术", ((LiveNoticeList.ListBean) coming.getData().get(0)).getSubject());

        // layout gives the RecyclerView view holders before the click.
        layout(main);
        lives.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first dialog states the per-minute price. Confirming it starts LivePlayNewActivity
        // for room 1002.
        assertEquals("观看直播需要花费2聆听币/分钟", ((TextView) dialog(main, R.id.tv_msg)).getText().toString());
        dialog(main, R.id.tv_determine).performClick();
        until(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent room = started(main);
        assertEquals(LivePlayNewActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1002", room.getStringExtra("roomid"));
    }

    /** A room kept for VIPs is refused to other users, who are offered VIP instead. */
    @Test
    public void aVipRoomIsRefusedToOtherUsers() {
        // Live 1 is tied to notice 2 before the screen loads, which makes it this test's VIP room.
        store.row("lives", 1).addProperty("noticeId", 2);
        login(USER);
        FragmentActivity main = OldLingTest.host(new Live2Fragment());
        // The first rv found in the activity is the hot tab's on-air list, which has one item.
        RecyclerView lives = main.findViewById(R.id.rv);
        until(() -> lives.getAdapter().getItemCount() == 1);
        layout(main);
        lives.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog(main, R.id.tv_determine).performClick();
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.fendara.heartoflistening.widget.LoginOutDialog);
        // No room is started, and the LoginOutDialog offering VIP is still showing.
        assertNull(started(main));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
