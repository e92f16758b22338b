package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/** Job 57: my collections in four tabs, removing one and clearing all. */
@Config(qualifiers = "h2000dp")
public class MyCollectTest extends AppTest {

    @Test
    public void collectionsListByKindAndAreRemovedOneOrAll() {
        login(VIP);
        collect("3", "2");
        collect("1", "1");
        collect("2", "3");
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);

        // replays: header and the one collected, which opens its replay
        RecyclerView rv = list(pager, 0);
        RecyclerView.ViewHolder item = rv.findViewHolderForAdapterPosition(1);
        assertEquals(store.row("replays", 3).get("subject").getAsString(),
                ((TextView) item.itemView.findViewById(R.id.tv_title)).getText().toString());
        item.itemView.performClick();
        assertEquals("3", started(a).getStringExtra("huifangId"));

        // a long press asks, and the confirm takes the collect back
        item.itemView.performLongClick();
        idle();
        a.getWindow().getDecorView().findViewById(R.id.tv_comfirm).performClick();
        until(() -> !store.has("collect:2", 1003, 3) && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());

        // posts, articles (the seed's article 1) and tests
        list(pager, 1);
        list(pager, 2);
        RecyclerView tests = list(pager, 3);

        // clearing all asks first, then empties the server's collects and the lists
        a.findViewById(R.id.iv_more).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        until(() -> ((BaseQuickAdapter<?, ?>) tests.getAdapter()).getData().isEmpty());
        for (String kind : new String[]{"collect:1", "collect:3", "collect:4"}) {
            assertTrue(store.related(kind, 1003).isEmpty());
        }
    }

    /** Collects item id of a kind through the app's own request. */
    private static void collect(String ctype, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("ctype", ctype);
        map.put("productId", id);
        map.put("productName", "x");
        assertTrue(Http.getHttpService().addCollect(MyUtils.getBody(map)).blockingFirst().getData());
    }

    /** Shows the page and waits for its one collect under its header. */
    private static RecyclerView list(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        settle();
        RecyclerView rv = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv);
        until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        idle();
        return rv;
    }
}
