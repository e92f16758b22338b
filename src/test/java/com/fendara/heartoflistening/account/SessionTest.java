/*
 * Checks how MainActivity reacts to a ScanEnity "9" posted on the EventBus for a signed-in user.
 * With the saved token still valid, the saved user is reloaded from the store. With a token the
 * store does not know, the saved token is cleared and the login screen is opened with the
 * "fromMain" flag. Both tests let startup settle before posting, so the event is handled by a
 * fully started activity.
 */
package com.fendara.heartoflistening.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.mvpactivity.MainActivity;
import com.fendara.heartoflistening.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** MainActivity refreshes the saved user with the saved token on ScanEnity "9". */
public class SessionTest extends AccountTest {

    @Test
    public void scanNineRefreshesTheSavedUser() {
        login(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        settle();
        // The nickname is changed only in the store, so the new value can reach the saved user
        // only through the refresh.
        store.user(1001).addProperty("nickname", "北北");
        EventBus.getDefault().post(new ScanEnity("9"));
        until(() -> "北北".equals(SpUtils.getUserData(main).getNickname()));
    }

    @Test
    public void anUnknownTokenSendsTheUserToLogIn() {
        login(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        settle();
        // Discards the intent started during launch, so the next started(main) returns the one
        // that follows the forged token.
        started(main);
        // Replaces the saved token with one the store never issued.
        SpUtils.put("token", "forged");
        EventBus.getDefault().post(new ScanEnity("9"));
        // The cleared token shows the refusal has been handled before the started intent is read.
        until(() -> SpUtils.getString(RuntimeEnvironment.getApplication(), "token", "").isEmpty());
        Intent login = started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fromMain", false));
    }
}
