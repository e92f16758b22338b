/*
 * Drives the registration, forgotten-password and change-password screens under Robolectric and
 * checks the results in the shared test store. Each test reaches its screen either through
 * fromLogin or by building it directly. It asks for an SMS code with askCode or the screen's own
 * get-code tap, then types back the code the store recorded for that purpose and phone. A test
 * passes on success when the screen finishes and the stored password has changed. It passes on
 * failure when the latest toast is right and nothing was written.
 */
package com.fendara.heartoflistening.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.ChangePasswordActivity;
import com.fendara.heartoflistening.mvpactivity.ForgetPsdActivity;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.mvpactivity.RegisterActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code, reset a forgotten password, change the password. */
public class PasswordTest extends AccountTest {

    /**
     * Starts from a fresh login screen and taps the given link. It asserts that the started intent
     * targets the expected class, then builds that class from the same intent so any extras the
     * login screen added reach it.
     */
    private static <T extends android.app.Activity> T fromLogin(int link, Class<T> type) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        click(login, link);
        Intent intent = started(login);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The purpose string must match what the screen sends: "register" for sign-up and "find" for
     * both resetting and changing a password.
     */
    private void askCode(android.app.Activity screen, String purpose, String phone) {
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.tv_get_code);
        // The request is answered asynchronously, so this waits until the store holds a code for
        // exactly this purpose and phone.
        until(() -> store.smsCode(purpose, phone) != null);
    }

    @Test
    public void registerWithTheSmsCodeMakesTheAccount() {
        RegisterActivity screen = fromLogin(R.id.ll_register, RegisterActivity.class);
        // Registration expects the agreement box to start ticked, so the test never taps it.
        assertTrue(((CheckBox) screen.findViewById(R.id.check)).isChecked());
        String phone = "13900000009";
        askCode(screen, "register", phone);
        // The code is read back from the store rather than fixed, so the test works whatever code
        // the store generates.
        type(screen, R.id.et_code, store.smsCode("register", phone));
        type(screen, R.id.et_psd, "pass99");
        type(screen, R.id.et_sure_psd, "pass99");
        click(screen, R.id.tv_register);
        // Finishing the screen marks a successful sign-up; only after that is the new account
        // looked up by phone.
        until(screen::isFinishing);
        assertEquals("pass99", Json.str(store.userByPhone(phone), "password"));
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndAWrongCode() {
        RegisterActivity screen = fromLogin(R.id.ll_register, RegisterActivity.class);
        String phone = "13900000009";
        askCode(screen, "register", phone);
        String code = store.smsCode("register", phone);
        // Picks a code certain to differ from the real one: if the store issued 000000 the test
        // types 000001, otherwise 000000.
        type(screen, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        type(screen, R.id.et_psd, "pass99");
        type(screen, R.id.et_sure_psd, "pass98");
        click(screen, R.id.tv_register);
        // Asserted straight after the click without waiting, so the mismatch is caught on the
        // screen before any request goes out.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_sure_psd, "pass99");
        click(screen, R.id.tv_register);
        // With matching passwords the wrong code reaches the server, and its refusal arrives
        // asynchronously as a toast.
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The refused attempt must leave both the screen open and no user row for the phone.
        assertNull(store.userByPhone(phone));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPsdActivity screen = fromLogin(R.id.tv_forget_psd, ForgetPsdActivity.class);
        // USER is an existing account; the reset code is issued under the "find" purpose.
        askCode(screen, "find", USER);
        type(screen, R.id.et_code, store.smsCode("find", USER));
        type(screen, R.id.et_psd, "newpass");
        click(screen, R.id.tv_find_psd);
        until(screen::isFinishing);
        assertEquals("newpass", Json.str(store.userByPhone(USER), "password"));
    }

    @Test
    public void anUnknownPhoneGetsNoResetCode() {
        ForgetPsdActivity screen = fromLogin(R.id.tv_forget_psd, ForgetPsdActivity.class);
        // This number has no account, so the get-code tap goes straight through instead of through
        // askCode, which would wait for a code that never comes.
        type(screen, R.id.edit_phone, "13900000008");
        click(screen, R.id.tv_get_code);
        until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal toast alone is not enough: no "find" code may be stored for the unknown
        // phone.
        assertNull(store.smsCode("find", "13900000008"));
    }

    @Test
    public void changePasswordSendsTheCodeToTheSignedInPhone() {
        login(USER);
        // No phone is typed here, so the code can only go to the phone of the signed-in USER.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, new Intent()).setup().get();
        click(screen, R.id.tv_get_code);
        // The change screen reuses the "find" purpose for its code.
        until(() -> store.smsCode("find", USER) != null);
        type(screen, R.id.et_code, store.smsCode("find", USER));
        type(screen, R.id.et_password, "changed1");
        click(screen, R.id.iv_comfirm);
        until(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("changed1", Json.str(store.userByPhone(USER), "password"));
    }

    @Test
    public void changePasswordBackArrowCloses() {
        login(USER);
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, new Intent()).setup().get();
        // The back arrow finishes the screen synchronously, so no wait is needed.
        click(screen, R.id.iv_back);
        assertTrue(screen.isFinishing());
    }
}
