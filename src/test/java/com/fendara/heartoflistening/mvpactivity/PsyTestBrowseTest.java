/*
 * Drives the psychological-test home screen and a label's page as a logged-in user, checking them
 * against the fixture data in AppTest's store. The home list, its label row and its ViewFlipper of
 * taken-test records load asynchronously, so every check first waits with until and only then
 * asserts. The sort dialog reorders the home list, and a label tap starts XinliAllTypeActivity,
 * whose ViewPager page 1 holds that label's fragment and its price filter. titles and clickRow are
 * shared with the search test, which reads and taps rows the same way.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Browse the psychological tests (labels, sort and price filters, records of tests taken). */
public class PsyTestBrowseTest extends AppTest {

    /**
     * Reads the titles from the adapter's data, not from the views, so it also sees rows that are
     * not laid out; it assumes a BaseQuickAdapter of IntroductionListResponse.RecordsBean and
     * throws ClassCastException on anything else.
     */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((IntroductionListResponse.RecordsBean) o).getTitle());
        }
        return out;
    }

    /** Clicks the row of the data index, the activity's window laid out. */
    static void clickRow(Activity activity, RecyclerView list, int index) {
        layout(activity);
        // Adapter positions count header views before the data rows, so data index 0 under one
        // header is adapter position 1; without this offset the tap would land on the header.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        // findViewHolderForAdapterPosition finds only rows that are laid out, which is why layout
        // runs first; a row outside the window gives null and a NullPointerException here.
        list.findViewHolderForAdapterPosition(index + header).itemView.performClick();
        idle();
    }

    @Test
    public void browseTestsByLabelSortAndPrice() {
        login(USER);
        XinliTestNewActivity home = Robolectric.buildActivity(XinliTestNewActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycle_hot);
        layout(home);
        // The label list and the record flipper are found through the home list, so they can only
        // be found after it has been laid out.
        RecyclerView labels = list.findViewById(R.id.rcv_tip);
        ViewFlipper records = list.findViewById(R.id.discovery_marqueeView);
        // All three loads must finish before asserting: three tests, two labels and one record.
        until(() -> titles(list).size() == 3 && labels.getAdapter().getItemCount() == 2 && records.getChildCount() == 1);
        assertEquals("[亲密关系依恋类型, 测测你的性格底色, 你的压力指数有多高]", titles(list).toString());
        assertEquals("陈一诺刚刚测试了", ((TextView) records.getChildAt(0).findViewById(R.id.first)).getText().toString());

        // Sort by how often a test was taken: the one taken goes first.
        home.findViewById(R.id.tv_choose_hide).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_hot).performClick();
        dialog.findViewById(R.id.tv_comfirm).performClick();
        // After sorting by popularity the taken test moves to the top while the count stays at
        // three.
        until(() -> titles(list).size() == 3 && titles(list).get(0).equals("你的压力指数有多高"));

        // A label opens all tests on that label's page, where the price filter applies.
        clickRow(home, labels, 0);
        Intent open = started(home);
        assertEquals(XinliAllTypeActivity.class.getName(), open.getComponent().getClassName());
        XinliAllTypeActivity all = Robolectric.buildActivity(XinliAllTypeActivity.class, open).setup().get();
        ViewPager pager = all.findViewById(R.id.viewpager);
        until(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        // FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, so this
        // finds the fragment at position 1, the page the label selected.
        Fragment label = all.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        RecyclerView page = label.getView().findViewById(R.id.recycle_view);
        until(() -> titles(page).size() == 2);
        assertEquals("[亲密关系依恋类型, 测测你的性格底色]", titles(page).toString());

        // Free only.
        RadioButton price = label.getView().findViewById(R.id.rb_choose2);
        price.performClick();
        // The price filter opens a PopupWindow, not a dialog, so it is reached through the
        // application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_free).performClick();
        until(() -> titles(page).size() == 1);
        assertEquals("亲密关系依恋类型", titles(page).get(0));
        assertEquals("只看免费", price.getText().toString());
    }
}
