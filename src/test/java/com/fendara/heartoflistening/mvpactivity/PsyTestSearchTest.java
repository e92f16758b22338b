/*
 * Types a word, or taps a hot word, in TestSearchActivity and checks the test results, the local
 * history, the store's hit count and the intro that a result opens. results scans the fragment
 * manager for the result fragment once it has a view, and enter submits a word with an Enter key
 * press.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.fragment.SearchTestResultFragment;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Search the psychological tests by a typed or a hot word. */
public class PsyTestSearchTest extends AppTest {

    static RecyclerView results(TestSearchActivity search) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // Returns null until the result fragment has been added and has built its view, so
            // callers poll it inside until.
            if (f instanceof SearchTestResultFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rcv_read);
            }
        }
        return null;
    }

    static void enter(TestSearchActivity search, String word) {
        search.etSearch.setText(word);
        // Only an ACTION_DOWN Enter event is sent; the search must fire on it, and idle then runs
        // the work it queued.
        search.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void typedWordFindsTestsAndIsKept() {
        login(USER);
        TestSearchActivity search = Robolectric.buildActivity(TestSearchActivity.class).setup().get();
        until(() -> search.rcvHot.getAdapter().getItemCount() == 2);
        assertEquals("[压力, 性格]", ((BaseQuickAdapter<?, ?>) search.rcvHot.getAdapter()).getData().toString());

        enter(search, "性格");
        // The wait covers both the fragment appearing and its one matching test arriving.
        until(() -> results(search) != null && ((BaseQuickAdapter<?, ?>) results(search).getAdapter()).getData().size() == 1);
        assertEquals(View.VISIBLE, search.llSearchResult.getVisibility());
        assertEquals("[性格]", ((BaseQuickAdapter<?, ?>) search.rcvHistroy.getAdapter()).getData().toString());
        // After this one search, the store's hotWords row of type 5 for this word must show 2
        // hits.
        assertEquals(2, store.rows("hotWords").stream()
                .filter(w -> Json.num(w, "type") == 5 && "性格".equals(Json.str(w, "word"))).findFirst().get().get("hits").getAsInt());

        RecyclerView list = results(search);
        // Reuses the browse test's clickRow, which adds the header count before tapping the first
        // result.
        PsyTestBrowseTest.clickRow(search, list, 0);
        Intent open = started(search);
        assertEquals(XinliTest2NewActivity.class.getName(), open.getComponent().getClassName());
        // The intro gets the matched test's id as a String extra.
        assertEquals("2", open.getStringExtra("id"));
    }

    @Test
    public void wordWithoutTestsSaysSo() {
        login(USER);
        TestSearchActivity search = Robolectric.buildActivity(TestSearchActivity.class).setup().get();
        enter(search, "睡眠质量");
        // The empty message is set into tv_dec inside the results list, so the wait checks that
        // the view exists and has text before reading it.
        until(() -> results(search) != null && results(search).findViewById(R.id.tv_dec) != null
                && ((TextView) results(search).findViewById(R.id.tv_dec)).getText().length() > 0);
        assertEquals("没有“睡眠质量”的相关搜索，请尝试其他关键词",
                ((TextView) results(search).findViewById(R.id.tv_dec)).getText().toString());
    }
}
