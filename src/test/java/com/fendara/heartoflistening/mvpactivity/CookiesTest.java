/*
 * Checks browsing history on a tall screen. open builds a detail screen, waits until it has
 * written a row of the given history type to the local database (or only settles when no type is
 * given), and finishes it. CookiesActivity shows the rows on four tabs. The first test turns
 * recording off through the more menu and its dialog, which clears the list and sets isNoCookie,
 * and then shows that a newly opened replay is not listed. The second test opens one item of each
 * kind, long-presses each tab's date header and confirms the delete, yet the header row stays.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easydblib.helper.DBHelper;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.HistoryLingBean;
import com.fendara.heartoflistening.bean.HistoryTestBeans;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.utils.SpUtils2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Browsing history, written by the detail screens, cleared, and not recorded while switched off. */
@Config(qualifiers = "h2000dp")
public class CookiesTest extends AppTest {

    @Test
    public void openedReplayIsRecordedUntilHistoryIsSwitchedOff() {
        login(USER);
        open(NewHuiFangActivity.class, "huifangId", "1", ReplayDetail.class);
        CookiesActivity a = Robolectric.buildActivity(CookiesActivity.class).setup().get();
        BaseQuickAdapter<?, ?> replays = replays(a);
        // Two rows: a date header and the opened replay.
        until(() -> replays.getData().size() == 2);

        // switching recording off asks whether to clear, and the confirm empties the history
        a.findViewById(R.id.iv_more).performClick();
        idle();
        a.getWindow().getDecorView().findViewById(R.id.tv_close_history).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        idle();
        // isNoCookie in preferences records that history is off. The same screen's adapter must
        // already be empty after the confirm.
        assertTrue(SpUtils2.getBoolean(a, "isNoCookie", false));
        assertTrue(replays.getData().isEmpty());

        // null is passed because no history row is expected with recording off, so open only
        // settles.
        open(NewHuiFangActivity.class, "huifangId", "3", null);
        CookiesActivity again = Robolectric.buildActivity(CookiesActivity.class).setup().get();
        settle();
        // A new CookiesActivity is checked, because the first screen's list was cleared by the
        // confirm.
        assertTrue(replays(again).getData().isEmpty());
    }

    @Test
    public void openedItemsShowOnTheirTabsWhereADayHeaderIsNotDeleted() {
        login(USER);
        open(NewHuiFangActivity.class, "huifangId", "1", ReplayDetail.class);
        open(QingSuDetailActivity.class, "qingsuId", "2", HistoryLingBean.class);
        open(ReadDetailNewActivity.class, "articleId", "3", ArticleDetailResponse.class);
        open(XinliTest2NewActivity.class, "id", "1", HistoryTestBeans.class);
        CookiesActivity a = Robolectric.buildActivity(CookiesActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        for (int tab = 0; tab <= 3; tab++) {
            RecyclerView rv = list(pager, tab);
            BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
            until(() -> list.getData().size() == 2); // a date header and the one opened
            // layout gives the list a size, so a view holder exists at position 0 for the long
            // press.
            layout(a);
            rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            idle();
            a.getWindow().getDecorView().findViewById(R.id.tv_comfirm).performClick();
            settle();
            // Still two rows: the header survives the confirmed delete.
            assertEquals(2, list.getData().size());
        }
    }

    /** Opens a detail screen and waits until it has written its history row (none when history is null). */
    private static void open(Class<? extends Activity> detail, String key, String id, Class<?> history) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), detail).putExtra(key, id);
        Activity shown = Robolectric.buildActivity(detail, intent).setup().get();
        if (history == null) {
            settle();
        } else {
            // The history table for that type is queried until a row appears, so the row has been
            // written before the screen finishes.
            until(() -> !DBHelper.get().dao(history).queryAll().isEmpty());
        }
        shown.finish();
    }

    private static BaseQuickAdapter<?, ?> replays(CookiesActivity a) {
        return tab(a.findViewById(R.id.view_pager), 0);
    }

    private static BaseQuickAdapter<?, ?> tab(ViewPager pager, int tab) {
        return (BaseQuickAdapter<?, ?>) list(pager, tab).getAdapter();
    }

    private static RecyclerView list(ViewPager pager, int tab) {
        // The tab is selected and settled before its list is looked up through the adapter's
        // fragment view.
        pager.setCurrentItem(tab);
        settle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv);
    }
}
