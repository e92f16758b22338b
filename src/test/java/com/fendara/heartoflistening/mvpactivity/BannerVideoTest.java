/*
 * Plays video 2 in the banner video screen until its free part ends, then presses buy. USER can
 * afford it, so a buy row appears and the balance drops by the price. CONSULTANT cannot, so a
 * LoginOutDialog opens and no purchase is stored.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.BannerJzvdStd;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A banner or on-demand video plays its free part, then is bought from the wallet. */
public class BannerVideoTest extends AppTest {

    /** Opens video 2 (12 coins, 30 free seconds) as the home banner does and plays past the free part. */
    private BannerVideoActivity playPastFreePart() {
        BannerVideoActivity a = Robolectric.buildActivity(BannerVideoActivity.class,
                new Intent().putExtra("liveId", "2")).setup().get();
        BannerJzvdStd player = a.findViewById(R.id.jz_video);
        until(() -> player.jzDataSource != null);
        // The player's data source must be set before progress is reported, or onProgress would
        // act on no video.
        assertEquals("http://localhost:8089/cos/seed/v2.mp4", player.jzDataSource.getCurrentUrl().toString());
        // Reports 31000 ms played out of 300000, one second past the 30 free seconds.
        player.onProgress(10, 31000, 300000);
        settle();
        return a;
    }

    @Test
    public void userBuysVideoWhenFreePartEnds() {
        login(USER);
        BannerVideoActivity a = playPastFreePart();
        View buy = a.findViewById(R.id.tv_determine);
        buy.performClick();
        until(() -> store.has("buy:video", 1001, 2));
        // A starting balance of 20 minus the price of 12 leaves 8.
        assertEquals(20 - 12, Json.num(store.user(1001), "balance"));
    }

    @Test
    public void shortWalletBuysNothingAndOffersTopUp() {
        login(CONSULTANT);
        BannerVideoActivity a = playPastFreePart();
        a.findViewById(R.id.tv_determine).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No purchase row may exist for user 1002 and video 2.
        assertFalse(store.has("buy:video", 1002, 2));
    }
}
