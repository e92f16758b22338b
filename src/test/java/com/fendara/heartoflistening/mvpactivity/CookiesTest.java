package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.SpUtils2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 58: browsing history, written by the detail screens, cleared, and not recorded while switched off. */
@Config(qualifiers = "h2000dp")
public class CookiesTest extends AppTest {

    @Test
    public void openedReplayIsRecordedUntilHistoryIsSwitchedOff() {
        login(USER);
        openReplay("1");
        CookiesActivity a = Robolectric.buildActivity(CookiesActivity.class).setup().get();
        BaseQuickAdapter<?, ?> replays = replays(a);
        until(() -> replays.getData().size() == 2);

        // switching recording off asks whether to clear, and the confirm empties the history
        a.findViewById(R.id.iv_more).performClick();
        idle();
        a.getWindow().getDecorView().findViewById(R.id.tv_close_history).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        idle();
        assertTrue(SpUtils2.getBoolean(a, "isNoCookie", false));
        assertTrue(replays.getData().isEmpty());

        openReplay("3");
        CookiesActivity again = Robolectric.buildActivity(CookiesActivity.class).setup().get();
        settle();
        assertTrue(replays(again).getData().isEmpty());
    }

    private static void openReplay(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHuiFangActivity.class).putExtra("huifangId", id);
        NewHuiFangActivity detail = Robolectric.buildActivity(NewHuiFangActivity.class, intent).setup().get();
        settle();
        detail.finish();
    }

    private static BaseQuickAdapter<?, ?> replays(CookiesActivity a) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        settle();
        RecyclerView rv = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv);
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }
}
