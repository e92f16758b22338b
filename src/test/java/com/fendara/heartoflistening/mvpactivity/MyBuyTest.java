package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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

import java.util.HashMap;
import java.util.Map;

/** My purchases by kind (replays, articles, tests), each opening its detail. */
@Config(qualifiers = "h2000dp")
public class MyBuyTest extends AppTest {

    @Test
    public void purchasesOfEachKindListNewestFirstAndOpenTheirDetail() {
        login(VIP); // the seed's VIP bought replay 2 and article 2 before
        // bought as the detail screens buy them
        Http.getHttpService().buyReplay(body("uid", "1003", "productId", "5")).blockingFirst();
        Http.getHttpService().articlepay(body("id", "4")).blockingFirst();
        Http.getHttpService().introductionPay(body("id", "2")).blockingFirst();
        MyBuyActivity a = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);

        // replays: the one bought now first (under its date), then the seed's
        RecyclerView rv = list(pager, 0, 2);
        assertEquals(store.row("replays", 5).get("subject").getAsString(),
                ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("5", open(a, rv).getStringExtra("huifangId"));

        assertEquals("4", open(a, list(pager, 1, 2)).getStringExtra("articleId"));
        assertEquals("2", open(a, list(pager, 2, 1)).getStringExtra("id"));
    }

    private static okhttp3.RequestBody body(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return MyUtils.getBody(map);
    }

    /** Shows the page and waits for its items (its date headers left out). */
    private static RecyclerView list(ViewPager pager, int page, int items) {
        pager.setCurrentItem(page);
        settle();
        RecyclerView rv = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv);
        until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .filter(r -> !((SectionEntity<?>) r).isHeader).count() == items);
        idle();
        return rv;
    }

    /** Taps the first item (under its date) with NoDoubleClickUtils' last tap forgotten (it keeps 500 ms by the wall clock); the screen it started. */
    private static Intent open(MyBuyActivity a, RecyclerView rv) {
        forgetLastTap();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        return started(a);
    }
}
