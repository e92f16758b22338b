/*
 * Feeds hand-built server answers into one BaseObserver and records which of its callbacks run,
 * and which ScanEnity codes reach the default EventBus. Each answer is parsed by Gson into
 * BaseHttpResult<String> with data "d", so a success is recorded as "success d". The test
 * registers itself on the bus before each test and unregisters after it, so the subscriber is not
 * left on the bus once a test ends.
 */
package com.fendara.heartoflistening.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** How every answer of the server is routed: the status codes the jobs rest on. */
public class BaseObserverTest extends AppTest {

    /**
     * calls holds the callbacks in the order they ran, and events holds the codes of the bus
     * events.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    /**
     * onFinish records nothing, so calls shows only success, error and fail.
     */
    private final BaseObserver<String> observer = new BaseObserver<String>(RuntimeEnvironment.getApplication()) {
        @Override
        protected void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        protected void onError(ApiException ex) {
            calls.add("error");
        }

        @Override
        protected void onFail(int code, String message) {
            calls.add("fail " + code);
        }

        @Override
        protected void onFinish() {
        }
    };

    @Subscribe
    public void onEvent(ScanEnity event) {
        events.add(event.getCode());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The message is put into the JSON unescaped, so it must contain no quote or backslash.
     */
    private void answer(int status, String message) {
        BaseHttpResult<String> result = new Gson().fromJson(
                "{\"status\":" + status + ",\"message\":\"" + message + "\",\"data\":\"d\"}",
                new TypeToken<BaseHttpResult<String>>() { }.getType());
        observer.onNext(result);
    }

    @Test
    public void statusesReachSuccessFailOrAnEvent() {
        // Per the assertions below, 200 and 14000 both reach onSuccess, while 12000 reaches onFail
        // with no toast.
        answer(200, "ok");
        answer(14000, "ok");
        answer(12000, "余额不足");
        assertNull(ShadowToast.getLatestToast());
        // 13000 and 503 reach no callback and instead post events with codes "8" and "10" in that
        // order; 400 reaches onFail and is the only status whose message is toasted.
        answer(13000, "vip");
        answer(503, "expired");
        answer(400, "bad");
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("success d", "success d", "fail 12000", "fail 400"), calls);
        assertEquals(List.of("8", "10"), events);
    }

    @Test
    public void anUnreadableAnswerWhileLoggedOutOpensLogin() {
        // No login happens in this test, so an unreadable answer starts LoginActivity with
        // fromMain set to true and still calls onError exactly once.
        observer.onError(new JsonParseException("not json"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fromMain", false));
        assertEquals(List.of("error"), calls);
    }
}
