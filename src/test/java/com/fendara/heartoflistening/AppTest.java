package com.fendara.heartoflistening;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.fendara.heartoflistening.base.BaseHttpResult;
import com.fendara.heartoflistening.bean.LoginRequest;
import com.fendara.heartoflistening.bean.LoginResponse;
import com.fendara.heartoflistening.server.StandInServer;
import com.fendara.heartoflistening.server.Store;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Base of the program's tests: the stand-in server runs on this machine with its seed data, and
 * the app is the one Robolectric creates from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seed users (password 123456): an ordinary user, a consultant, a VIP. */
    protected static final String USER = "13800000001", CONSULTANT = "13800000002", VIP = "13800000003";

    protected Store store;

    @Before
    public void startServer() throws ReflectiveOperationException {
        StandInServer server = StandInServer.start();
        server.reset();
        store = server.store();
        // ButterKnife re-enables clicks through a runnable posted after each click; a test that ends
        // before it runs would leave clicks off for the tests after it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        forgetLastTap();
    }

    /** NoDoubleClickUtils drops a tap within 500 ms (wall clock) of the last one, the last test's too: forget it. */
    protected static void forgetLastTap() {
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", 0L);
    }

    /** Logs in through the app's own request and saves the session as LoginActivity does. */
    protected LoginResponse login(String phone) {
        BaseHttpResult<LoginResponse> result = Http.getHttpService()
                .login(new LoginRequest(phone, "123456")).blockingFirst();
        LoginResponse data = result.getData();
        SpUtils.put("token", data.getToken());
        SpUtils.saveUserData(data.getUserData());
        return data;
    }

    /**
     * Runs the main looper until the condition holds (10 s of real time at most): answers arrive
     * from the server's thread. Robolectric's clock stands still meanwhile.
     */
    protected static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met within 10 s");
    }

    /** Lets pending answers arrive and the main looper run (and lay out views) for a while. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view tree out 480 px wide and the given height (Robolectric draws no frames), so lists bind their rows. */
    protected static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /** Whether the view shows that picture (a picture's drawables share its resource's state). */
    protected static boolean shows(ImageView view, int picture) {
        return view.getDrawable() != null
                && view.getDrawable().getConstantState() == view.getContext().getDrawable(picture).getConstantState();
    }

    /** Lays the activity's window out on a phone-sized screen. */
    protected static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView(), 3000);
    }
}
