/*
 * Searches articles in ReadSearchActivity, first by typing a word and pressing Enter, then by
 * tapping a hot word. It checks the results, the local history list and the store's hit count.
 * results waits, laying out the activity on each poll, until the SearchReadFragment's list has
 * data. Clearing the history hides it both on this screen and on a newly built one, so the cleared
 * state outlasts the activity.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.fragment.SearchReadFragment;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Searching articles by a typed or a hot word; the local history is kept and cleared. */
public class ReadSearchActivityTest extends AppTest {

    @Test
    public void searchesByTypedAndHotWordsAndKeepsHistory() throws Exception {
        ReadSearchActivity a = Robolectric.buildActivity(ReadSearchActivity.class).setup().get();
        BaseQuickAdapter<?, ?> hot = (BaseQuickAdapter<?, ?>) a.rcvHot.getAdapter();
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) a.rcvHistroy.getAdapter();
        until(() -> hot.getData().size() == 3 && a.rcvLike.getAdapter().getItemCount() == 4);
        assertEquals(List.of("焦虑", "失眠", "婚姻"), hot.getData());
        // With no history yet, the history block is hidden.
        assertEquals(View.GONE, a.llHistroy.getVisibility());

        a.etSearch.setText("婚姻");
        a.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of("婚姻里的倾听"), ReadAllTypeActivityTest.titles(results(a)));
        // The typed word becomes the first history entry.
        assertEquals(List.of("婚姻"), history.getData());
        // After the search, the store's hotWords row of type 4 for this word must show 61 hits.
        assertEquals(61, store.rows("hotWords").stream()
                .filter(w -> Json.num(w, "type") == 4 && "婚姻".equals(Json.str(w, "word"))).findFirst().get().get("hits").getAsInt());

        Thread.sleep(600); // NoDoubleClickUtils drops a tap within 500 ms of the last one
        a.rcvHot.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of("改善失眠的十个小习惯"), ReadAllTypeActivityTest.titles(results(a)));
        // The newest word is put before the older one.
        assertEquals(List.of("失眠", "婚姻"), history.getData());

        a.ivDeleteHistroy.performClick();
        assertEquals(View.GONE, a.llHistroy.getVisibility());
        ReadSearchActivity again = Robolectric.buildActivity(ReadSearchActivity.class).setup().get();
        assertEquals(View.GONE, again.llHistroy.getVisibility());
    }

    /** The list of the result page, once its answer has arrived. */
    private static BaseQuickAdapter<?, ?> results(ReadSearchActivity a) {
        // A one-element array lets the lambda hand out the adapter, since a lambda cannot assign a
        // local variable.
        BaseQuickAdapter<?, ?>[] found = new BaseQuickAdapter<?, ?>[1];
        until(() -> {
            // Layout runs on each poll, so the result fragment's view gets built and its list laid
            // out once the page appears.
            layout(a);
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchReadFragment && f.getView() != null) {
                    // There is no break: if several result fragments have views, the last one
                    // found wins.
                    found[0] = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rcv_read)).getAdapter();
                }
            }
            // An empty list keeps the wait going, so a search with no results would never satisfy
            // it.
            return found[0] != null && found[0].getData().size() > 0;
        });
        return found[0];
    }

}
