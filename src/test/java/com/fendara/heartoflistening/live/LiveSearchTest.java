/*
 * Opens the search screen as USER, waits for three hot words, taps the first one and checks that
 * the results pager's replay list holds the two matching replays in order. The window is laid out
 * to a height of 4000 twice. The first layout gives the hot word at position 0 a view, and the
 * second, after the click, gives the newly shown pager page its size.
 */
package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.SearchReplyBean;
import com.fendara.heartoflistening.mvpactivity.LiveSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The live tab's search, hot words and replays found by a word. */
public class LiveSearchTest extends AppTest {

    @Test
    public void hotWordSearchesTheReplays() {
        login(USER);
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.rcv_hot);
        // All three hot words must be in the adapter before any view is looked up by position.
        until(() -> hot.getAdapter().getItemCount() == 3);
        View decor = search.getWindow().getDecorView();
        layout(decor, 4000);
        View first = hot.getLayoutManager().findViewByPosition(0);
        // most searched first
        assertEquals("职场", ((TextView) first.findViewById(R.id.tv_histroy)).getText().toString());
        first.performClick();
        idle();
        ViewPager pager = search.findViewById(R.id.viewpager_search);
        // Laying out the decor again after the click measures the pager's new page, so its list
        // can be found and filled.
        decor.layout(0, 0, 480, 4000);
        idle();
        RecyclerView found = pager.findViewById(R.id.rcv_read);
        // Results are read from the adapter's data, not from its views, so only the two rows need
        // to have arrived.
        until(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 2);
        @SuppressWarnings("unchecked")
        List<SearchReplyBean> replays = ((BaseQuickAdapter<SearchReplyBean, ?>) found.getAdapter()).getData();
        assertEquals("职场人际关系", replays.get(0).getSubject());
        assertEquals("远离职场倦怠", replays.get(1).getSubject());
    }
}
