package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.MyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** My collections in four tabs, removing one and clearing all. */
@Config(qualifiers = "h2000dp")
public class MyCollectTest extends AppTest {

    @Test
    public void collectionsListByKindAndAreRemovedOneOrAll() {
        login(VIP); // the seed's VIP collected article 1 before
        // collected as the detail screens collect: a replay, a post, an article, a test
        collect("2", "3");
        collect("1", "2");
        collect("4", "5");
        collect("3", "2");
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);

        // replays: the one collected, under its date, which opens its replay
        RecyclerView rv = list(pager, 0, 1);
        RecyclerView.ViewHolder item = rv.findViewHolderForAdapterPosition(1);
        assertEquals(store.row("replays", 3).get("subject").getAsString(),
                ((TextView) item.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", open(a, item).getStringExtra("huifangId"));

        // a long press asks, and the confirm takes the collect back
        item.itemView.performLongClick();
        idle();
        a.getWindow().getDecorView().findViewById(R.id.tv_comfirm).performClick();
        until(() -> !store.has("collect:2", 1003, 3) && items(rv) == 0);

        list(pager, 1, 1);
        assertEquals("5", open(a, list(pager, 2, 2).findViewHolderForAdapterPosition(1)).getStringExtra("articleId"));
        RecyclerView tests = list(pager, 3, 1);
        assertEquals("2", open(a, tests.findViewHolderForAdapterPosition(1)).getStringExtra("id"));

        // clearing all asks first, then empties the server's collects and the lists
        a.findViewById(R.id.iv_more).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        until(() -> items(tests) == 0);
        for (int ctype = 1; ctype <= 4; ctype++) {
            assertTrue(store.related("collect:" + ctype, 1003).isEmpty());
        }

        // an article collected afterwards shows on the emptied tab when it is pulled to refresh
        collect("4", "3");
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2)).onRefresh();
        RecyclerView articles = list(pager, 2, 1);
        assertEquals(store.row("articles", 3).get("title").getAsString(),
                ((TextView) articles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Collects an item of a kind through the request the detail screens send. */
    private static void collect(String ctype, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("productName", "x");
        map.put("productId", id);
        map.put("ctype", ctype);
        assertTrue(Http.getHttpService().addCollect(MyUtils.getBody(map)).blockingFirst().getData());
    }

    /** The items a list shows, its date headers left out. */
    private static long items(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream().filter(r -> !((SectionEntity<?>) r).isHeader).count();
    }

    /** Shows the page and waits for its items. */
    private static RecyclerView list(ViewPager pager, int page, int items) {
        pager.setCurrentItem(page);
        settle();
        RecyclerView rv = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv);
        until(() -> items(rv) == items);
        idle();
        return rv;
    }

    /** Taps the item with NoDoubleClickUtils' last tap forgotten (it keeps 500 ms by the wall clock); the screen it started. */
    private static Intent open(MyCollectActivity a, RecyclerView.ViewHolder item) {
        forgetLastTap();
        item.itemView.performClick();
        return started(a);
    }
}
