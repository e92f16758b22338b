/*
 * Checks the hall under the Live tab: a pager with a hot page and one page per live label, where
 * each label page shows a header of current lives and notices above a list of replays, plus a
 * filter dialog that narrows the replays. The test switches tab through the bottom bar, finds the
 * hall fragment by its class-name tag and the label page through the child fragment manager, and
 * lays the window out tall so nested lists bind their rows.
 */
package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.library.BottomBarLayout;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.fragment.LiveChildNewFragment;
import com.fendara.heartoflistening.fragment.LiveNewFragment;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The Live tab's hall, a hot page and one page per live label. */
public class LiveHallTest extends AppTest {

    /**
     * Lays the whole window out 4000 tall so nested lists below the visible area get their rows,
     * then lets pending work run; other tests reuse it.
     */
    static void layoutTall(MainActivity main) {
        layout(main.getWindow().getDecorView(), 4000);
        idle();
    }

    @Test
    public void liveTabShowsLabelPagesWithLivesNoticesAndReplays() {
        login(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBarLayout bar = main.findViewById(R.id.bbl);
        // Child 2 of the bottom bar is the Live tab.
        bar.getChildAt(2).performClick();
        idle();
        LiveNewFragment hall = (LiveNewFragment) main.getSupportFragmentManager().findFragmentByTag(LiveNewFragment.class.getName());
        final ViewPager pager = hall.getView().findViewById(R.id.viewpager);
        until(() -> pager.getAdapter() != null);
        // 热门 plus the three live labels of the seed
        assertEquals(4, pager.getAdapter().getCount());
        // Page 0 is the hot page, so page 1 is the first label page, 情感.
        assertEquals("情感", pager.getAdapter().getPageTitle(1));

        pager.setCurrentItem(1);
        layoutTall(main);
        // Index 1 among the hall's child fragments is taken to be the page selected just above.
        LiveChildNewFragment page = (LiveChildNewFragment) hall.getChildFragmentManager().getFragments().get(1);
        final RecyclerView replays = page.getView().findViewById(R.id.rv3);
        // the header (lives, notices) and the replays of label 1
        until(() -> ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().size() == 2);
        layoutTall(main);
        // The lives and notices lists sit in the replays list's header, so they are found through
        // that list.
        RecyclerView lives = replays.findViewById(R.id.rv);
        assertEquals(1, lives.getAdapter().getItemCount());
        RecyclerView notices = replays.findViewById(R.id.rv2);
        assertEquals(0, notices.getAdapter().getItemCount());
        layoutTall(main);
        // findViewByPosition returns null for an unlaid row, hence the tall layout just before.
        View item = lives.getLayoutManager().findViewByPosition(0);
        assertEquals("夜聊：走出情绪低谷", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        item.performClick();
        // Tapping the live opens its detail screen with the liveId extra 1002.
        Intent open = started(main);
        assertEquals(LiveDecActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", open.getStringExtra("liveId"));

        // the replay filter: 付费 keeps label 1's paid replay
        replays.findViewById(R.id.tv_choose).performClick();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> paid = new ArrayList<>();
        filter.findViewsWithText(paid, "付费", View.FIND_VIEWS_WITH_TEXT);
        // The first view with the text 付费 is the paid option; confirming applies it and leaves one
        // replay, 婚恋中的沟通.
        paid.get(0).performClick();
        filter.findViewById(R.id.tv_comfirm).performClick();
        until(() -> ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().size() == 1);
        assertEquals("婚恋中的沟通", ((LiveHuifangBean) ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().get(0)).getSubject());
    }
}
