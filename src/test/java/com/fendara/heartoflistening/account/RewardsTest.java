/*
 * Checks the daily sign-in and rewards screen and the invite screen of USER against the store's
 * reward rows and balance. Each test signs in, builds its screen and waits for the asynchronous
 * load before tapping. Balances are asserted as the seed's 20 plus each reward earned.
 */
package com.fendara.heartoflistening.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.FuliActivity;
import com.fendara.heartoflistening.mvpactivity.UserShareActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.utils.SpUtils2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The daily sign-in and rewards, and inviting friends by sharing. */
public class RewardsTest extends AccountTest {

    @Test
    public void signInOncePerDay() {
        login(USER);
        FuliActivity screen = Robolectric.buildActivity(FuliActivity.class, new Intent()).setup().get();
        // A day count of "0" shows the screen has loaded and no sign-in exists yet for today.
        until(() -> "0".equals(text(screen, R.id.tv_day)));
        assertEquals("+10 聆听币", text(screen, R.id.tv_share_meiri));

        click(screen, R.id.iv_qiandao);
        until(() -> "1".equals(text(screen, R.id.tv_day)));
        assertEquals(1, store.countFrom("sign", 1001));
        // The sign-in adds 5 to the balance of 20.
        assertEquals(20 + 5, Json.num(store.user(1001), "balance"));
        // The reward popup is attached to the window's decor view, not the activity's content, so
        // it is found and closed there.
        screen.getWindow().getDecorView().findViewById(R.id.iv_close).performClick();
        until(() -> screen.getWindow().getDecorView().findViewById(R.id.iv_close) == null);

        // A second tap on the same day must be refused by a toast and must leave the count of sign
        // rows at one.
        click(screen, R.id.iv_qiandao);
        until(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.countFrom("sign", 1001));
    }

    @Test
    public void inviteShowsTheInvitesAndRewardsTheFirstShare() {
        login(USER);
        UserShareActivity screen = Robolectric.buildActivity(UserShareActivity.class, new Intent()).setup().get();
        until(() -> "1".equals(text(screen, R.id.tv_lingtingbi)));
        assertEquals("100", text(screen, R.id.tv_shouyi));

        click(screen, R.id.iv_yaoqing);
        screen.getWindow().getDecorView().findViewById(R.id.icon_wechat_share).performClick();
        // The first share earns 50 and 10 on top of the 20; both rewards are confirmed by the
        // balance and by a single combined toast.
        until(() -> Json.num(store.user(1001), "balance") == 20 + 50 + 10);
        until(() -> "获得50聆听币，获得10聆听币".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anHourOnlineByTheAppsOwnCountEarnsTheOnlineReward() {
        login(USER);
        // Seeds the app's own online-time record for user 1001 so that opening the rewards screen
        // alone claims the online reward of 15.
        SpUtils2.put("1001", "20260101-3700");
        Robolectric.buildActivity(FuliActivity.class, new Intent()).setup();
        until(() -> Json.num(store.user(1001), "balance") == 20 + 15);
    }
}
