package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.MyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** Job 56: my purchases by kind (replays, articles, tests), each opening its detail. */
@Config(qualifiers = "h2000dp")
public class MyBuyTest extends AppTest {

    @Test
    public void purchasesOfEachKindListNewestFirstAndOpenTheirDetail() {
        login(VIP);
        Map<String, String> map = new HashMap<>();
        map.put("productId", "4");
        Http.getHttpService().buyReplay(MyUtils.getBody(map)).blockingFirst();
        store.relate("buy:test", 1003, 2, 1);
        MyBuyActivity a = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);

        // replays: the one bought now above the seed's (replay 2); header, item, item
        RecyclerView rv = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 3);
        idle();
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(1);
        assertEquals(store.row("replays", 4).get("subject").getAsString(),
                ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        first.itemView.performClick();
        Intent intent = started(a);
        assertEquals(NewHuiFangActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("huifangId"));

        assertEquals("2", openFirst(a, pager, 1).getStringExtra("articleId"));
        assertEquals("2", openFirst(a, pager, 2).getStringExtra("id"));
    }

    /** Shows the page, waits for its one purchase and taps it; the intent it started. */
    private static Intent openFirst(MyBuyActivity a, ViewPager pager, int page) {
        pager.setCurrentItem(page);
        settle();
        RecyclerView rv = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 2);
        idle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        return started(a);
    }
}
