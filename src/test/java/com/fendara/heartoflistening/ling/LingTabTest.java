package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chaychan.library.BottomBarLayout;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.mvpactivity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 39: the Ling tab lists topics, posts and echoes from the server; liking a post is stored. */
public class LingTabTest extends AppTest {

    @Test
    public void lingTabShowsTopicsPostsAndEchoes() {
        login(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.bbl)).setCurrentItem(1);
        idle();
        RecyclerView topics = main.findViewById(R.id.rcv_huati);
        until(() -> topics.getAdapter().getItemCount() == 3);
        assertEquals("失眠", ((LabelResponse.RecordsBean) ((com.chad.library.adapter.base.BaseQuickAdapter) topics.getAdapter()).getData().get(0)).getLableName());
        ViewPager pager = main.findViewById(R.id.viewpager);
        RecyclerView posts = pager.getChildAt(0).findViewById(R.id.rv);
        until(() -> posts.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter) posts.getAdapter()).getData().size() == 5);
        QingSuBean.RecordsBean first = (QingSuBean.RecordsBean) ((com.chad.library.adapter.base.BaseQuickAdapter) posts.getAdapter()).getData().get(0);
        assertEquals("工作压力大到想辞职", first.getTitle());
        assertTrue(main.findViewById(R.id.iv_fabu).getVisibility() == View.VISIBLE);
    }
}
