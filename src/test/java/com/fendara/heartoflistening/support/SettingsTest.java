/*
 * Takes the settings screen through a version update, a cache clear and a log-out in one run
 * against the test store. The store is given an APK file and a version record that points at it.
 * The update button in the version dialog starts DownloadService, which the test runs by hand; the
 * downloaded bytes and the install intent are then checked. After that a cache file is written and
 * cleared, and the session is ended.
 */
package com.fendara.heartoflistening.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.mvpactivity.NewSettingActivity;
import com.fendara.heartoflistening.service.DownloadService;
import com.fendara.heartoflistening.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Version check and download, cache cleared, log out. */
public class SettingsTest extends AppTest {

    @Test
    public void newerVersionIsDownloadedCacheClearedAndLogOutEndsSession() throws Exception {
        login(USER);
        // Five known bytes let the downloaded file be compared byte for byte.
        byte[] apk = {1, 2, 3, 4, 5};
        store.putFile("standin-1250000000/app/heartoflistening-2.0.apk", apk);
        store.setting("version").addProperty("version", "2.0");
        // The URL ends, after /cos/, with the same key given to putFile, so the download is
        // expected to fetch exactly those bytes.
        store.setting("version").addProperty("url", "http://localhost:8089/cos/standin-1250000000/app/heartoflistening-2.0.apk");
        NewSettingActivity a = Robolectric.buildActivity(NewSettingActivity.class).setup().get();

        // This is granted before the version row is tapped, since the flow ends by starting an
        // install.
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        a.findViewById(R.id.ll_version).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_update).performClick();
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric records the started service without running it, so the intent is passed to a
        // built IntentService and handled on the test thread.
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        // The test expects the APK in the external cache directory when one exists, and in the
        // internal cache otherwise.
        File file = new File(a.getExternalCacheDir() != null ? a.getExternalCacheDir() : a.getCacheDir(), "heartoflistening-2.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = started(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data must point at the downloaded file by name.
        assertEquals(file.getName(), install.getData().getLastPathSegment());

        File cached = new File(a.getCacheDir(), "pic.tmp");
        // The file holds 2048 zero bytes, so the cache is not empty before the row is tapped.
        Files.write(cached.toPath(), new byte[2048]);
        idle();
        a.findViewById(R.id.ll_cookie).performClick();
        assertFalse(cached.exists());
        // Once cleared, the size label reads "0K".
        assertEquals("0K", ((android.widget.TextView) a.findViewById(R.id.tv_cache)).getText().toString());

        idle();
        a.findViewById(R.id.iv_login_out).performClick();
        // Log-out clears the login flag and opens LoginActivity.
        assertFalse(SpUtils.isLogin());
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
