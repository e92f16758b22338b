/*
 * Drives the main screen's second bottom tab against the test store: it waits for the topic list
 * and the posts page to fill, likes a post and checks the stored like and its counter, opens the
 * author's page, then likes and unlikes an echo on the second pager page. Each step waits on
 * adapter data or store relations before asserting, and the window is laid out before view holders
 * are looked up.
 */
package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.library.BottomBarLayout;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HuiShengBean;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.mvpactivity.MainActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Ling tab lists topics, posts and echoes from the server; liking a post is stored. */
public class LingTabTest extends AppTest {

    @Test
    public void lingTabShowsTopicsPostsAndEchoes() {
        login(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.bbl)).setCurrentItem(1);
        idle();
        RecyclerView topics = main.findViewById(R.id.rcv_huati);
        until(() -> topics.getAdapter().getItemCount() == 3);
        assertEquals("失眠", ((LabelResponse.RecordsBean) ((BaseQuickAdapter) topics.getAdapter()).getData().get(0)).getLableName());
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 0 of the pager holds the posts list and page 1 the echoes; both lists share the id
        // rv, so each lookup is scoped to its pager child.
        RecyclerView posts = pager.getChildAt(0).findViewById(R.id.rv);
        until(() -> posts.getAdapter() != null && ((BaseQuickAdapter) posts.getAdapter()).getData().size() == 5);
        QingSuBean.RecordsBean first = (QingSuBean.RecordsBean) ((BaseQuickAdapter) posts.getAdapter()).getData().get(0);
        assertEquals("工作压力大到想辞职", first.getTitle());
        assertTrue(main.findViewById(R.id.iv_fabu).getVisibility() == View.VISIBLE);

        // Without a layout pass the RecyclerView has no bound view holders and
        // findViewHolderForAdapterPosition would return null.
        layout(main);
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zan).performClick();
        until(() -> store.relation("postLike", 1001, 3) != null);
        // After the tap, the postLike relation of user 1001 on post 3 holds 0 and the post row's
        // likeNum reads 2, which the row's label must then show as well.
        assertEquals(0, (int) store.relation("postLike", 1001, 3));
        assertEquals(2, Json.num(store.row("posts", 3), "likeNum"));
        // the liked row still opens its author's page
        View post = posts.findViewHolderForAdapterPosition(0).itemView;
        until(() -> ((TextView) post.findViewById(R.id.tv_dianzan)).getText().toString().equals("有同感 2"));
        post.findViewById(R.id.ll_head).performClick();
        // The head area of the liked row starts the author's page with the userId extra 1001.
        assertEquals("1001", started(main).getStringExtra("userId"));

        RecyclerView echoes = pager.getChildAt(1).findViewById(R.id.rv);
        until(() -> echoes.getAdapter() != null && ((BaseQuickAdapter) echoes.getAdapter()).getData().size() == 5);
        assertEquals("新环境需要适应期，先固定起床时间。",
                ((HuiShengBean.RecordsBean) ((BaseQuickAdapter) echoes.getAdapter()).getData().get(0)).getContent());
        // an echo liked, then the like taken back on the same row
        layout(main);
        View echo = echoes.findViewHolderForAdapterPosition(0).itemView;
        echo.findViewById(R.id.ll_zan).performClick();
        until(() -> ((TextView) echo.findViewById(R.id.tv_dianzan)).getText().toString().equals("有用 1"));
        // A second tap on the same row takes the like back, so the echoLike relation of user 1001
        // on echo 5 must disappear from the store.
        echo.findViewById(R.id.ll_zan).performClick();
        until(() -> store.relation("echoLike", 1001, 5) == null);
    }
}
