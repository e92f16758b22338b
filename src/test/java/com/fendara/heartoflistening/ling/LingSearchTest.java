/*
 * Tests Ling search. The hot words load into rcv_hot as plain strings; typing a word and pressing
 * Enter fills the SearchLingNewFragment's list, raises that word's hits, and tapping the first
 * result opens its post. results polls the fragment manager for the result fragment's adapter
 * until it holds data.
 */
package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.fragment.SearchLingNewFragment;
import com.fendara.heartoflistening.mvpactivity.LingSearchActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Searching posts by a typed word, under the hot words of the Ling search. */
public class LingSearchTest extends AppTest {

    @Test
    public void searchesPostsAndCountsTheWord() {
        login(USER);
        LingSearchActivity a = Robolectric.buildActivity(LingSearchActivity.class).setup().get();
        RecyclerView hotList = a.findViewById(R.id.rcv_hot);
        BaseQuickAdapter<?, ?> hot = (BaseQuickAdapter<?, ?>) hotList.getAdapter();
        until(() -> hot.getData().size() == 2);
        // The hot list's data is the two words themselves as strings, in this order.
        assertEquals(List.of("失眠", "分手"), hot.getData());

        EditText search = a.findViewById(R.id.et_search);
        search.setText("失眠");
        // Only the ACTION_DOWN of Enter is dispatched, and the search must start on it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        BaseQuickAdapter<?, ?> results = results(a);
        List<String> titles = new ArrayList<>();
        for (Object o : results.getData()) {
            titles.add(((LingTingHotBean.RecordsBean) o).getTitle());
        }
        assertEquals(List.of("换了城市总是睡不好", "最近总是失眠"), titles);
        // The searched word's row, id 4, counts 6 hits afterwards.
        assertEquals(6, Json.num(store.row("hotWords", 4), "hits"));

        RecyclerView list = a.findViewById(R.id.rcv_ling);
        layout(a);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = started(a);
        assertEquals(QingSuDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first result opens QingSuDetailActivity with qingsuId 5.
        assertEquals("5", next.getStringExtra("qingsuId"));
    }

    /** The list of the result page, once its answer has arrived. */
    private static BaseQuickAdapter<?, ?> results(LingSearchActivity a) {
        // A one-element array lets the lambda hand out the adapter, since locals it captures must
        // be effectively final.
        BaseQuickAdapter<?, ?>[] found = new BaseQuickAdapter<?, ?>[1];
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // The view must exist before its list is read; if more than one fragment matches,
                // the last one wins.
                if (f instanceof SearchLingNewFragment && f.getView() != null) {
                    found[0] = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rcv_ling)).getAdapter();
                }
            }
            // Done only when the adapter has rows, so a search with no results keeps the wait
            // going.
            return found[0] != null && found[0].getData().size() > 0;
        });
        return found[0];
    }
}
