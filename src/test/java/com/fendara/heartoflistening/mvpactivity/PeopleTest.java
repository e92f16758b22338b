/*
 * Covers HisHomePageActivity, MyFansActivity and FansearchActivity against data seeded in store.
 * The tests follow and unfollow, read the three tab lists of another user's page, and like items
 * in them. They also leave a page while requests are still held, check the VIP badge and the
 * consultant mark, and search fans by name. openPage builds a page from a userId extra and returns
 * once the profile name is shown. list picks a tab's RecyclerView out of the fragments already
 * added to the page. later moves the looper clock past the 500 ms click guard.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.bean.FansResponse;
import com.fendara.heartoflistening.bean.HuiShengBean;
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.fragment.HisCommentFragment;
import com.fendara.heartoflistening.fragment.HisHuiSFragment;
import com.fendara.heartoflistening.fragment.HisQingSuFragment;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** Follow from a profile, another user's page, my follows and fans. */
public class PeopleTest extends AppTest {

    private HisHomePageActivity openPage(String userId) {
        // The user id is passed as a String extra, the same form the message screens send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomePageActivity.class).putExtra("userId", userId);
        HisHomePageActivity page = Robolectric.buildActivity(HisHomePageActivity.class, intent).setup().get();
        // A non-empty name shows that the profile reply has been applied to the page.
        until(() -> page.tvName.getText().length() > 0);
        return page;
    }

    /** The list of the page's tab of the given class. */
    private static RecyclerView list(HisHomePageActivity page, Class<? extends Fragment> tab) {
        // Only fragments already added are searched, which is why a test moves the pager to page 2
        // before asking for HisCommentFragment; an absent tab ends in the AssertionError below.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError(tab + " is not shown");
    }

    private static List<?> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** NoDoubleClickUtils drops a click within 500 ms of the last one (on Robolectric's clock). */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void followThenUnfollowFromProfile() {
        login(VIP);
        HisHomePageActivity page = openPage("1001");
        TextView follow = page.tvGuanzhu;
        TextView fans = page.tvFensiCount;
        // The VIP (1003) does not follow user 1001 yet, and 1001 has no fans.
        assertEquals("关注", follow.getText().toString());
        assertEquals("0", fans.getText().toString());

        follow.performClick();
        until(() -> "已关注".equals(follow.getText().toString()));
        // The fan count shown rises from "0" to "1" together with the follow record from 1003 to
        // 1001.
        assertTrue(store.has("follow", 1003, 1001));
        assertEquals("1", fans.getText().toString());
        // the followed user finds it among the interaction messages
        assertTrue(store.rows("chats").stream().anyMatch(m -> Json.num(m, "kind") == 1
                && Json.num(m, "fromUid") == 1003 && Json.num(m, "toUid") == 1001));

        idle();
        follow.performClick();
        until(() -> "关注".equals(follow.getText().toString()));
        // The second click removes the follow record and brings the fan count back to "0".
        assertFalse(store.has("follow", 1003, 1001));
        assertEquals("0", fans.getText().toString());
    }

    @Test
    public void otherUsersPageShowsPostsEchoesCommentsAndOpensChat() {
        login(VIP);
        HisHomePageActivity page = openPage("1001");
        assertEquals("林小北", page.tvName.getText().toString());
        later();
        RecyclerView posts = list(page, HisQingSuFragment.class);
        RecyclerView echoes = list(page, HisHuiSFragment.class);
        // The comment tab is only created once the pager reaches page 2, and later() lets that
        // happen.
        page.viewpager.setCurrentItem(2);
        later();
        RecyclerView comments = list(page, HisCommentFragment.class);
        // The three lists fill independently, so the wait covers all three counts at once: 3
        // posts, 1 echo, 2 comments.
        until(() -> rows(posts).size() == 3 && rows(echoes).size() == 1 && rows(comments).size() == 2);
        assertEquals("换了城市总是睡不好", ((QingSuBean.RecordsBean) rows(posts).get(0)).getTitle());
        assertEquals("抱抱你，时间会帮忙的。", ((HuiShengBean.RecordsBean) rows(echoes).get(0)).getContent());
        AllCommentBean.RecordsBean article = (AllCommentBean.RecordsBean) rows(comments).get(0);
        assertEquals("如何与焦虑和平相处", article.getDecTiele());
        // The comment row carries the commented article's id as the string "1".
        assertEquals("1", article.getDecompressionId());
        // The page is laid out first, because isShown and getChildCount only count views placed in
        // a laid-out hierarchy.
        layout(page);
        assertTrue(page.tvName.isShown() && page.tvFensiCount.isShown() && comments.getChildCount() == 2);

        // With the profile loaded, the chat button starts MsgContentActivity with the profile's id
        // and name.
        page.tvSixin.performClick();
        idle();
        Intent chat = started(page);
        assertEquals(MsgContentActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("userId"));
        assertEquals("林小北", chat.getStringExtra("userName"));
    }

    /**
     * While the server is busy the page is still without its profile: 私信 opens nothing yet, and
     * leaving the page before the profile and a follow come back is quiet.
     */
    @Test
    public void messageBeforeTheProfileAndLeavingBeforeTheReplies() {
        login(VIP);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomePageActivity.class).putExtra("userId", "1001");
        ActivityController<HisHomePageActivity> left;
        // the server answers nothing while the test holds its store
        synchronized (store) {
            HisHomePageActivity page = Robolectric.buildActivity(HisHomePageActivity.class, intent).setup().get();
            page.tvSixin.performClick();
            idle();
            // Without a profile, the chat button starts nothing.
            assertNull(started(page));

            // A second page sends a follow, then is backed out of and destroyed before any reply
            // can arrive.
            left = Robolectric.buildActivity(HisHomePageActivity.class, intent).setup();
            left.get().tvGuanzhu.performClick();
            left.get().onBackPressed();
            left.pause().stop().destroy();
        }
        // a throw on the main thread would end the app: keep it to see
        Throwable[] crash = new Throwable[1];
        // Any throwable reaching this thread's uncaught handler is stored in crash[0] instead of
        // ending the run, and the finally block clears the handler again.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // Once the lock is released, the follow sent by the destroyed page still reaches the
            // store.
            until(() -> store.has("follow", 1003, 1001));
            settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertNull(crash[0]);
    }

    /** Likes on another user's posts and echoes keep the rows: the echo's like can be taken back. */
    @Test
    public void likesOnAnotherUsersPageKeepTheRows() {
        login(VIP);
        HisHomePageActivity page = openPage("1001");
        later();
        RecyclerView posts = list(page, HisQingSuFragment.class);
        RecyclerView echoes = list(page, HisHuiSFragment.class);
        until(() -> rows(posts).size() == 3 && rows(echoes).size() == 1);
        layout(page);
        View post = posts.findViewHolderForAdapterPosition(0).itemView;
        post.findViewById(R.id.ll_zan).performClick();
        // The label joins its word and the count, so "有同感 1" means one like on a post that had
        // none.
        until(() -> ((TextView) post.findViewById(R.id.tv_dianzan)).getText().toString().equals("有同感 1"));
        // After the like, the first row is still the same post, so the list was neither reloaded
        // nor reordered.
        assertEquals("换了城市总是睡不好", ((QingSuBean.RecordsBean) rows(posts).get(0)).getTitle());

        View echo = echoes.findViewHolderForAdapterPosition(0).itemView;
        echo.findViewById(R.id.ll_zan).performClick();
        // The echo already had one like, so the VIP's like brings the count to 2.
        until(() -> ((TextView) echo.findViewById(R.id.tv_dianzan)).getText().toString().equals("有用 2"));
        echo.findViewById(R.id.ll_zan).performClick();
        // A second click takes the like back, removing the echoLike relation from 1003 to echo 3.
        until(() -> store.relation("echoLike", 1003, 3) == null);
    }

    @Test
    public void myFollowsUnfollowFromTheList() {
        login(USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class)
                .putExtra("title", "我的关注").putExtra("type", 1);
        MyFansActivity follows = Robolectric.buildActivity(MyFansActivity.class, intent).setup().get();
        RecyclerView rv = follows.mRecyclerView;
        until(() -> rows(rv).size() == 1);
        later();
        FansResponse.RecordsBean row = (FansResponse.RecordsBean) rows(rv).get(0);
        assertEquals("王若溪", row.getRealName());
        // Because the row is already followed, its button reads "取消关注".
        assertTrue(row.isSubscribed());
        TextView concern = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_concern);
        assertEquals("取消关注", concern.getText().toString());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_concern).performClick();
        until(() -> rows(rv).isEmpty());
        // Unfollowing from the list removes the row and the follow record from 1001 to 1002.
        assertFalse(store.has("follow", 1001, 1002));
    }

    /** A VIP's page wears the gold VIP badge and an ordinary user's none; a consultant in a list wears the consultant mark. */
    @Test
    public void vipBadgeAndConsultantMarkShowOnlyForThem() {
        login(USER);
        HisHomePageActivity vip = openPage("1003");
        assertEquals(View.VISIBLE, vip.ivVip.getVisibility());
        // getCreatedFromResId shows which resource the badge drawable was loaded from.
        assertEquals(R.drawable.icon_live_item_vip, shadowOf(vip.ivVip.getDrawable()).getCreatedFromResId());
        // User 1001 is an ordinary user, so the badge is hidden.
        assertEquals(View.GONE, openPage("1001").ivVip.getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class)
                .putExtra("title", "我的关注").putExtra("type", 1);
        RecyclerView rv = Robolectric.buildActivity(MyFansActivity.class, intent).setup().get().mRecyclerView;
        until(() -> rows(rv).size() == 1);
        later();
        ImageView tip = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertNotNull(tip.getDrawable());
        // the consultant's own fans are ordinary users: no mark
        login(CONSULTANT);
        // putExtra changes the same intent, so the second list opens with the fan type (2) under
        // the follow list's title.
        RecyclerView fans = Robolectric.buildActivity(MyFansActivity.class, intent.putExtra("type", 2)).setup().get().mRecyclerView;
        until(() -> rows(fans).size() == 2);
        later();
        // The consultant's fans are ordinary users, so their rows carry no mark.
        assertEquals(View.GONE, fans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_tip).getVisibility());
    }

    @Test
    public void myFansSearchedByName() {
        login(CONSULTANT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class)
                .putExtra("title", "我的粉丝").putExtra("type", 2);
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, intent).setup().get();
        until(() -> rows(fans.mRecyclerView).size() == 2);

        fans.ivMore.performClick();
        Intent search = started(fans);
        // The fan list forwards its type to the search screen, so the search looks among fans.
        assertEquals(2, search.getIntExtra("type", 0));
        FansearchActivity finder = Robolectric.buildActivity(FansearchActivity.class, search).setup().get();
        // The query is padded with spaces, yet it must still match exactly one of the two fans.
        finder.editText.setText(" 陈 ");
        finder.tvSearch.performClick();
        RecyclerView found = finder.mRecyclerView;
        until(() -> rows(found).size() == 1);
        assertEquals("陈一诺", ((FansResponse.RecordsBean) rows(found).get(0)).getRealName());
    }
}
