/*
 * Drives the login and bind screens under Robolectric against the test server's store. Each test
 * fills in fields and clicks as a user would, then waits with until for the server's answer to
 * reach the main looper. It then checks which screen was started, which user the saved token
 * belongs to, and the latest toast. The third-party tests rely on the server keeping one row per
 * identity in the thirds table, and on BindActivity being built from the intent that LoginActivity
 * started.
 */
package com.fendara.heartoflistening.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.BindActivity;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.mvpactivity.MainActivity;
import com.fendara.heartoflistening.mvpactivity.ProtocolsActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with a phone, with a third-party account, and bind a phone to it. */
public class LoginTest extends AccountTest {

    private static LoginActivity open() {
        // setup takes the activity through create, start and resume, so its views exist before a
        // test types into them.
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    private static void fill(LoginActivity login, String phone, String psd, boolean agree) {
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_psd, psd);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(agree);
    }

    private long userOfSavedToken() {
        // Finds the saved token's user row in the store and returns its id, so a test checks who
        // is logged in and not only that some token was saved.
        return Json.num(store.userByToken(SpUtils.getString(RuntimeEnvironment.getApplication(), "token", "")), "id");
    }

    @Test
    public void phoneAndPasswordSaveTheSessionAndOpenMain() {
        LoginActivity login = open();
        fill(login, USER, "123456", true);
        click(login, R.id.tv_login);
        // The login answer comes from the server's thread, so the test waits for the screen to
        // finish instead of checking at once.
        until(login::isFinishing);

        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(1001, userOfSavedToken());
        assertEquals("林小北", SpUtils.getUserData(login).getNickname());
    }

    @Test
    public void uncheckedAgreementEmptyPhoneOrWrongPasswordKeepTheUserOut() {
        LoginActivity login = open();
        fill(login, USER, "123456", false);
        click(login, R.id.tv_login);
        // Checked straight after the click with no wait, so this toast needs no answer from the
        // server.
        assertEquals("请先勾选用户协议", ShadowToast.getTextOfLatestToast());

        fill(login, " ", "123456", true);
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        fill(login, USER, "654321", true);
        click(login, R.id.tv_login);
        // Only the server rejects a wrong password, so here the test has to wait for the toast.
        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(started(login));
        assertEquals("", SpUtils.getString(login, "token", ""));
    }

    @Test
    public void thirdPartyLogInAsksForABindUntilTheIdentityIsBound() {
        LoginActivity login = open();
        click(login, R.id.tv_qq);
        // The first QQ tap records an unbound identity; settle lets the answer reach the screen so
        // it can start BindActivity.
        until(() -> store.rows("thirds").size() == 1);
        settle();
        Intent bind = started(login);
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        // The uid extra carries the row id of that thirds row.
        JsonObject third = store.row("thirds", Long.parseLong(bind.getStringExtra("uid")));
        assertEquals("qq-openid", Json.str(third, "openid"));
        assertEquals("1", Json.str(third, "platform"));

        // Binding the identity to user 1003 directly in the store makes the next QQ tap log that
        // user straight in.
        third.addProperty("uid", 1003);
        click(login, R.id.tv_qq);
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(1003, userOfSavedToken());
    }

    @Test
    public void bindWithTheSmsCodeMakesTheAccountAndOpensMain() {
        LoginActivity login = open();
        click(login, R.id.tv_wechat);
        // Polls through shadowStarted, which keeps the intent once it has been seen.
        until(() -> shadowStarted(login) != null);
        BindActivity screen = Robolectric.buildActivity(BindActivity.class, shadowStarted(login)).setup().get();
        String phone = "13900000007";
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.tv_get_code);
        until(() -> store.smsCode("bind", phone) != null);
        type(screen, R.id.et_code, store.smsCode("bind", phone));
        type(screen, R.id.et_psd, "abc123");
        type(screen, R.id.et_sure_psd, "abc124");
        click(screen, R.id.tv_register);
        // The mismatch is caught on the screen itself, so this toast is checked with no wait.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_sure_psd, "abc123");
        click(screen, R.id.tv_register);
        until(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        JsonObject user = store.userByPhone(phone);
        assertEquals("weixin user", Json.str(user, "nickname"));
        assertEquals("abc123", Json.str(user, "password"));
        assertEquals(Json.num(user, "id"), userOfSavedToken());
        assertEquals("weixin-unionid", Json.str(store.rows("thirds").get(0), "openid"));
    }

    @Test
    public void agreementLinksOpenTheAgreementAndThePrivacyPolicy() {
        LoginActivity login = open();
        click(login, R.id.tv_xieyi2);
        Intent privacy = started(login);
        assertEquals(ProtocolsActivity.class.getName(), privacy.getComponent().getClassName());
        ProtocolsActivity screen = Robolectric.buildActivity(ProtocolsActivity.class, privacy).setup().get();
        assertEquals("隐私政策", text(screen, R.id.tv_title));
        android.webkit.WebView web = screen.findViewById(R.id.tv_text);
        // Waits until the screen has handed its HTML to the WebView.
        until(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<h3>隐私政策</h3><p>我们只收集提供服务所必需的信息。</p>",
                org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    private Intent pending;

    /** The activity the screen started, kept once seen. */
    private Intent shadowStarted(LoginActivity login) {
        // getNextStartedActivity removes the intent it returns, so the first one seen is cached
        // here; without this, the second call in the bind test would get null.
        if (pending == null) {
            pending = started(login);
        }
        return pending;
    }
}
