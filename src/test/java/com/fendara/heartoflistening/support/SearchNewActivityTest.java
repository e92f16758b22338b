/*
 * Drives the search screen under Robolectric through a hot-word search and a search with no
 * matches. The first test waits for the hot-word list, taps its first word, then moves the
 * ViewPager to each of the six result tabs and compares the titles held by each tab's adapter. It
 * then deletes the history and builds a second activity to check that the cleared history is still
 * empty there. The helpers work as a chain: tab finds the fragment with a view, loaded waits on
 * its list, and titles reads each item's title by reflection.
 */
package com.fendara.heartoflistening.support;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.fragment.SearchLingFragment;
import com.fendara.heartoflistening.fragment.SearchLiveFragment;
import com.fendara.heartoflistening.fragment.SearchReadFragment;
import com.fendara.heartoflistening.fragment.SearchTeacherFragment;
import com.fendara.heartoflistening.fragment.SearchTestFragment;
import com.fendara.heartoflistening.fragment.SearchZongFragment;
import com.fendara.heartoflistening.mvpactivity.SearchNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A hot word fills the six tabs with its matches only; the local history is kept and cleared. */
public class SearchNewActivityTest extends AppTest {

    @Test
    public void hotWordFillsTheTabsWithMatchesOnlyAndHistoryIsKept() throws Exception {
        SearchNewActivity a = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        RecyclerView hotList = a.findViewById(R.id.rcv_hot);
        BaseQuickAdapter<?, ?> hot = (BaseQuickAdapter<?, ?>) hotList.getAdapter();
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rcv_histroy)).getAdapter();
        // The hot list is checked through until rather than at once, since it fills after setup;
        // the size of 2 matches the two words asserted next.
        until(() -> hot.getData().size() == 2);
        assertEquals(List.of("职场", "失恋"), hot.getData());

        Thread.sleep(600); // NoDoubleClickUtils drops a tap within 500 ms of the last one
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // without this layout pass the itemView access would throw.
        layout(a);
        hotList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped word is the only history entry, so the tap both searches and records the
        // word.
        assertEquals(List.of("职场"), history.getData());

        View zong = tab(a, 0, SearchZongFragment.class).getView();
        until(() -> titles(zong, R.id.rcv_reply).size() == 2);
        // The combined tab lists reply matches by subject and read matches by title.
        assertEquals(List.of("职场人际关系", "远离职场倦怠"), titles(zong, R.id.rcv_reply));
        assertEquals(List.of("写给职场新人的情绪手册"), titles(zong, R.id.rcv_read));
        // Sections without a match are hidden with GONE rather than shown empty.
        assertEquals(View.GONE, zong.findViewById(R.id.ll_test).getVisibility());
        assertEquals(View.GONE, zong.findViewById(R.id.ll_teacher).getVisibility());
        assertEquals(View.GONE, zong.findViewById(R.id.ll_lingting).getVisibility());

        // The last argument is the count loaded waits for: 2 lives, 0 tests, 1 read, 0 teachers
        // and 0 in rcv_ling.
        assertEquals(List.of("职场人际关系", "远离职场倦怠"), loaded(a, 1, SearchLiveFragment.class, R.id.rcv_live, 2));
        assertEquals(List.of(), loaded(a, 2, SearchTestFragment.class, R.id.rcv_test, 0));
        assertEquals(List.of("写给职场新人的情绪手册"), loaded(a, 3, SearchReadFragment.class, R.id.rcv_read, 1));
        assertEquals(List.of(), loaded(a, 4, SearchTeacherFragment.class, R.id.rcv_teacher, 0));
        assertEquals(List.of(), loaded(a, 5, SearchLingFragment.class, R.id.rcv_ling, 0));

        a.findViewById(R.id.iv_delete_histroy).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_histroy).getVisibility());
        // A fresh activity also starts with an empty history list, so the delete cleared the
        // stored words and not only the shown list.
        SearchNewActivity again = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rcv_histroy)).getAdapter().getItemCount());
    }

    @Test
    public void aWordWithNoMatchesSaysSo() {
        SearchNewActivity a = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        EditText search = a.findViewById(R.id.et_search);
        search.setText("zzzz");
        // The Enter key sent to the search box starts the search, in place of a hot-word tap.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View none = tab(a, 0, SearchZongFragment.class).getView().findViewById(R.id.ll_none);
        until(() -> none.getVisibility() == View.VISIBLE);
        // The empty view quotes the typed word inside its message.
        assertEquals("没有“zzzz”的相关搜索，请尝试其他关键词", ((TextView) none.findViewById(R.id.tv_dec)).getText().toString());
    }

    /** The titles of a tab's list once n have arrived (an empty tab: after the answers have settled). */
    private static List<String> loaded(SearchNewActivity a, int position, Class<? extends Fragment> type, int list, int n) throws Exception {
        View view = tab(a, position, type).getView();
        until(() -> titles(view, list).size() == n);
        // With n = 0 the wait passes at once, so settle runs before the titles are read a second
        // time; the earlier read is not reused.
        settle();
        return titles(view, list);
    }

    /**
     * The pager is switched without smooth scrolling. Every fragment the manager holds is then
     * scanned until one of the wanted class has a view; when several match, the last one is kept.
     * found is a one-element array because the lambda cannot assign a local variable.
     */
    private static Fragment tab(SearchNewActivity a, int position, Class<? extends Fragment> type) {
        ((ViewPager) a.findViewById(R.id.viewpager_search)).setCurrentItem(position, false);
        Fragment[] found = new Fragment[1];
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The result tabs hold different bean classes, so each title getter is called by reflection.
     * SearchReplyBean items use getSubject and all other items use getTitle. A bean without that
     * method throws, and the throws clause passes this on.
     */
    private static List<String> titles(View root, int list) throws Exception {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(list)).getAdapter()).getData()) {
            String name = o.getClass().getSimpleName().equals("SearchReplyBean") ? "getSubject" : "getTitle";
            out.add((String) o.getClass().getMethod(name).invoke(o));
        }
        return out;
    }
}
