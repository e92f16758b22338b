/*
 * Checks three post lists: posts under a topic, the reward zone, and the experts' echoes. adapter
 * waits until a RecyclerView has a BaseQuickAdapter with data and returns it, so each test reads
 * rows only after they load. Each test lays out the screen, taps the like area of a row, and waits
 * for that row's like text to change. The topic and reward tests then check that the bean still
 * has its title and, for the topic, its echo; the experts test checks the like relation and that
 * the avatar opens user 1002's profile.
 */
package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HuiShengBean;
import com.fendara.heartoflistening.bean.LingHuatiBean;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.mvpactivity.LingTingHuaTiActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherHuiSActivity;
import com.fendara.heartoflistening.mvpactivity.XuanShangActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Posts by topic, the reward zone and the experts' echoes. */
public class LingListsTest extends AppTest {

    /**
     * The raw BaseQuickAdapter type lets one helper serve beans of different types, which callers
     * cast; a list that stays empty never satisfies the wait.
     */
    private static BaseQuickAdapter adapter(RecyclerView list) {
        until(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        return (BaseQuickAdapter) list.getAdapter();
    }

    @Test
    public void topicListsItsPosts() {
        login(USER);
        LingTingHuaTiActivity a = Robolectric.buildActivity(LingTingHuaTiActivity.class,
                new Intent().putExtra("labID", 17)).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // labID 17 must give four pages with page 3 selected before the pages are searched.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4 && pager.getCurrentItem() == 3);
        settle();
        BaseQuickAdapter posts = null;
        RecyclerView list = null;
        // The loop visits only the pages the pager has created as child views and stops as soon as
        // posts is set.
        for (int i = 0; i < pager.getChildCount() && posts == null; i++) {
            RecyclerView r = pager.getChildAt(i).findViewById(R.id.recycle_view);
            // adapter waits on each visited page, so every page reached must have rows.
            BaseQuickAdapter ad = adapter(r);
            // Child order need not match page order, so the topic page is found by its last post's
            // title.
            if ("工作压力大到想辞职".equals(((LingHuatiBean.RecordsBean) ad.getData().get(ad.getData().size() - 1)).getTitle())) {
                posts = ad;
                list = r;
            }
        }
        assertEquals(2, posts.getData().size());
        // The second post's first echo carries the expected text.
        assertEquals("先分清是事情太多，还是没有边界，再决定要不要走。",
                ((LingHuatiBean.RecordsBean) posts.getData().get(1)).getCommentList().get(0).getContent());

        // a liked post keeps its title and echoes
        layout(a);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.ll_zan).performClick();
        // The label becomes the one with count 2 after the like, and the rebound bean still has
        // its title and one echo.
        until(() -> ((TextView) row.findViewById(R.id.tv_dianzan)).getText().toString().equals("有同感 2"));
        LingHuatiBean.RecordsBean liked = (LingHuatiBean.RecordsBean) posts.getData().get(1);
        assertEquals("工作压力大到想辞职", liked.getTitle());
        assertEquals(1, liked.getCommentList().size());
    }

    @Test
    public void rewardZoneListsRewardPosts() {
        login(USER);
        XuanShangActivity a = Robolectric.buildActivity(XuanShangActivity.class).setup().get();
        BaseQuickAdapter posts = adapter(a.findViewById(R.id.recycle_xuanshang));
        // Two reward posts load, the first titled as asserted; its like later raises the label to
        // count 1.
        assertEquals(2, posts.getData().size());
        assertEquals("换了城市总是睡不好", ((LingTingHotBean.RecordsBean) posts.getData().get(0)).getTitle());

        // a liked post keeps its title
        layout(a);
        View row = ((RecyclerView) a.findViewById(R.id.recycle_xuanshang)).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ll_zan).performClick();
        until(() -> ((TextView) row.findViewById(R.id.tv_dianzan)).getText().toString().equals("有同感 1"));
        assertEquals("换了城市总是睡不好", ((LingTingHotBean.RecordsBean) posts.getData().get(0)).getTitle());
    }

    @Test
    public void expertEchoesAreTheConsultants() {
        login(USER);
        TeacherHuiSActivity a = Robolectric.buildActivity(TeacherHuiSActivity.class).setup().get();
        BaseQuickAdapter echoes = adapter(a.findViewById(R.id.recycle_xuanshang));
        // Four echoes load, and the first is from consultant 1002.
        assertEquals(4, echoes.getData().size());
        assertEquals("1002", ((HuiShengBean.RecordsBean) echoes.getData().get(0)).getUid());

        // the like lands on the echo, which still opens its consultant's profile
        layout(a);
        View row = ((RecyclerView) a.findViewById(R.id.recycle_xuanshang)).findViewHolderForAdapterPosition(0).itemView;
        TextView likes = row.findViewById(R.id.tv_dianzan);
        // The text before the click is kept so the wait is on any change, not on a fixed count.
        String before = likes.getText().toString();
        row.findViewById(R.id.ll_zan).performClick();
        until(() -> !likes.getText().toString().equals(before));
        // The like is stored against the echo's own id, read from the bean.
        assertNotNull(store.relation("echoLike", 1001, ((HuiShengBean.RecordsBean) echoes.getData().get(0)).getId()));
        row.findViewById(R.id.rl_head).performClick();
        Intent profile = started(a);
        assertNotNull("the avatar opens nothing", profile);
        // The avatar's intent carries the consultant's id, 1002, as the id extra.
        assertEquals("1002", profile.getStringExtra("id"));
    }
}
