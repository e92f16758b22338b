package com.fendara.heartoflistening.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.FuliActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The share sheet of a detail screen, and the first share rewarded. */
public class ShareTest extends AppTest {

    @Test
    public void detailSharesThroughTheSheetAndTheFirstShareIsRewarded() {
        login(USER);
        NewHuiFangActivity detail = Robolectric.buildActivity(NewHuiFangActivity.class,
                new Intent().putExtra("huifangId", "1")).setup().get();
        settle();
        detail.findViewById(R.id.btn_share).performClick();
        View sheet = sheet(detail, R.id.icon_wechat_share);
        sheet.performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(null, sheet(detail, R.id.icon_wechat_share));

        FuliActivity fuli = Robolectric.buildActivity(FuliActivity.class).setup().get();
        settle();
        fuli.findViewById(R.id.tv_shouci_share).performClick();
        sheet(fuli, R.id.icon_qq_share).performClick();
        until(() -> Json.num(store.user(1001), "balance") == 20 + 50 + 10);
    }

    /** The sheet's 更多 entry reports its share as the platform entries do: the first share is rewarded. */
    @Test
    public void moreEntryOfTheSheetReportsItsShare() {
        login(USER);
        FuliActivity fuli = Robolectric.buildActivity(FuliActivity.class).setup().get();
        settle();
        fuli.findViewById(R.id.tv_shouci_share).performClick();
        sheet(fuli, R.id.iv_share_qzone).performClick();
        until(() -> Json.num(store.user(1001), "balance") == 20 + 50 + 10);
        assertNull(sheet(fuli, R.id.iv_share_qzone));
    }

    /** A view of the share sheet on the screen, or null when the sheet is closed. */
    private static View sheet(Activity a, int id) {
        idle();
        View v = a.getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown() ? v : null;
    }
}
