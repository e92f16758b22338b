/*
 * Opens ReadAllTypeActivity at label position 1 and checks that the visible ReadTipFragment lists
 * its articles, sorts them and filters them by price. visibleTip finds the fragment the pager is
 * showing by its user-visible hint. choose checks a radio button and taps an option in the popup
 * that opens. titles reads ArticleDetailResponse titles from an adapter and is reused by the
 * article search test.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.fragment.ReadTipFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A category of articles, opened from a label of the Read tab, sorted and filtered. */
public class ReadAllTypeActivityTest extends AppTest {

    @Test
    public void categorySortsAndFiltersItsArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadAllTypeActivity.class).putExtra("position", 1);
        ReadAllTypeActivity activity = Robolectric.buildActivity(ReadAllTypeActivity.class, intent).setup().get();
        until(() -> activity.viewPager.getAdapter() != null && visibleTip(activity) != null);
        // For the extra position 1, the pager shows page 2.
        assertEquals(2, activity.viewPager.getCurrentItem());
        ReadTipFragment tip = visibleTip(activity);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) tip.getView().findViewById(R.id.recycle_view)).getAdapter();
        // The category holds two articles in the fixture.
        until(() -> titles(list).size() == 2);
        assertEquals(List.of("婚姻里的倾听", "亲密关系中的边界感"), titles(list));
        layout(activity); // the page below the tab strip has room: its first row is laid out
        assertNotNull(((RecyclerView) tip.getView().findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0));

        // Sorting by popularity moves the second article to the top.
        choose(tip, R.id.rb_choose1, R.id.tv_hot);
        until(() -> !titles(list).isEmpty() && titles(list).get(0).equals("亲密关系中的边界感"));
        // The free filter keeps one of the two articles.
        choose(tip, R.id.rb_choose2, R.id.tv_free);
        until(() -> titles(list).size() == 1);
        assertEquals("婚姻里的倾听", titles(list).get(0));
    }

    /** Checks the radio button over the list and taps an option of the popup it opens. */
    private static void choose(ReadTipFragment tip, int button, int option) {
        ((android.widget.RadioButton) tip.getView().findViewById(button)).setChecked(true);
        // The radio button is checked rather than clicked, and the test relies on that change
        // opening the popup; idle lets the popup show before it is read.
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option).performClick();
        idle();
    }

    private static ReadTipFragment visibleTip(ReadAllTypeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // getUserVisibleHint picks the current page, because the pager also keeps neighbouring
            // fragments with built views.
            if (f instanceof ReadTipFragment && f.getUserVisibleHint() && f.getView() != null) {
                return (ReadTipFragment) f;
            }
        }
        return null;
    }

    static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        // Every item is cast to ArticleDetailResponse; any other type throws ClassCastException.
        for (Object o : adapter.getData()) {
            out.add(((ArticleDetailResponse) o).getTitle());
        }
        return out;
    }
}
