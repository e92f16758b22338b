/*
 * Drives MainActivity under Robolectric against data the tests seed in the shared store and serve
 * through StandInServer. The launcher intent must resolve to MainActivity, whose Home fragment
 * fills its two lists. The bottom bar shows exactly one of five tab fragments at a time. The
 * version setting chooses between an update dialog and a notice dialog. A reset server turns the
 * logged-in session into a redirect to login. Each test builds its own activity, while login,
 * store, until, settle, idle, layout and started come from AppTest.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.fragment.HomeFragmentNew;
import com.fendara.heartoflistening.server.StandInServer;
import com.fendara.heartoflistening.fragment.LingFragmentNew;
import com.fendara.heartoflistening.fragment.LiveNewFragment;
import com.fendara.heartoflistening.fragment.NewMineFragment;
import com.fendara.heartoflistening.fragment.ReadFragmentNew;
import com.fendara.heartoflistening.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start: the launcher activity of the manifest opens on the Home tab, filled from
 * the stand-in server. The README's start command runs this test; it leaves a screenshot in
 * target/main-activity.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityStartTest extends AppTest {

    @Test
    public void launcherOpensHomeFilledFromServer() throws Exception {
        // The intent comes from the package manager, so the test checks the manifest's launcher
        // entry rather than a hand-built intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume with the launcher's intent,
        // so the activity sees what a real launch would give it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();
        // Tab fragments are tagged with their class name; if Home was never added this lookup
        // returns null and the test fails with a NullPointerException.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()).isVisible());

        final RecyclerView read = main.findViewById(R.id.rcv_read);
        final RecyclerView tests = main.findViewById(R.id.rcv_test);
        // Each adapter is null-checked before its count because it may not be set yet on the first
        // checks.
        until(() -> read.getAdapter() != null && read.getAdapter().getItemCount() > 0
                && tests.getAdapter() != null && tests.getAdapter().getItemCount() > 0);
        settle();

        View decor = main.getWindow().getDecorView();
        // The decor is laid out before drawing because a view that was never measured draws
        // nothing; 800 matches the bitmap's height.
        layout(decor, 800);
        // The class runs in NATIVE graphics mode, so draw() paints real pixels into this 480 by
        // 800 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/main-activity.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file only shows that something was written, not what the screen looked like.
        assertTrue(out.length() > 0);
    }

    @Test
    public void bottomBarSwitchesTheFiveTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bbl);
        Class<?>[] tabs = {HomeFragmentNew.class, LingFragmentNew.class, LiveNewFragment.class,
                ReadFragmentNew.class, NewMineFragment.class};
        // The tabs are clicked from last to first, so each click leaves the tab currently shown:
        // Home is visible at start and is clicked last, after 4, 3, 2 and 1.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            idle();
            for (Class<?> tab : tabs) {
                android.support.v4.app.Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.getName());
                // Only the clicked tab may be visible; a tab never added returns null and counts
                // as hidden, and the tab's simple name labels any failure.
                assertEquals(tab.getSimpleName(), tab == tabs[i], fragment != null && fragment.isVisible());
            }
        }
    }

    @Test
    public void newerVersionOnServerShowsTheUpdateDialogElseTheLaunchNoticeLink() {
        // The same JsonObject is edited in place and read again by the activity built later, so
        // the second half can change it without a new setting.
        JsonObject version = store.setting("version");
        version.addProperty("version", "2.0");
        version.addProperty("tips", "2.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        TextView tips = update.findViewById(R.id.tv_version);
        assertTrue(tips.getText().toString().contains("2.0"));
        // The notice image is absent from the update dialog, so this check tells the two dialogs
        // apart.
        assertNull(update.findViewById(R.id.iv_notice));

        // Without this reset, the wait below would succeed at once on the first activity's dialog.
        ShadowAlertDialog.reset();
        // With "1.0" in place of "2.0", the second activity must show the notice dialog instead of
        // the update dialog.
        version.addProperty("version", "1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_notice).performClick();
        Intent replay = started(main);
        assertEquals(NewHuiFangActivity.class.getName(), replay.getComponent().getClassName());
        // The replay id travels as the string "1", not as an int extra.
        assertEquals("1", replay.getStringExtra("huifangId"));
    }

    @Test
    public void expiredSessionClearsItAndOpensLogin() {
        login(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server is reset after login, so the session the app still holds is no longer
        // recognized when the Mine tab (child 4) asks for its data.
        StandInServer.start().reset();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4).performClick();
        until(() -> {
            // started(main) can be null until the redirect happens, hence the null check inside
            // the wait.
            Intent next = started(main);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Besides opening LoginActivity, the local login state in SpUtils must have been cleared.
        assertFalse(SpUtils.isLogin());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
