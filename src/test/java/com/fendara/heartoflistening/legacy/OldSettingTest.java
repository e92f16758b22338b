/*
 * Checks the old settings screen in one pass. A 4096-byte file is placed in the cache directory,
 * and clearing the cache must delete it and show a size of 0K. Logging out must clear the login
 * flag and start LoginActivity with fromMain set.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.mvpactivity.SettingActivity;
import com.fendara.heartoflistening.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The earlier settings: the cache is cleared and the user logs out. */
public class OldSettingTest extends AppTest {

    @Test
    public void clearCacheThenLogOut() throws Exception {
        login(USER);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The file is written after the screen is built, so the clear action has real content to
        // remove.
        File cached = new File(settings.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_tuichu).getVisibility());

        settings.findViewById(R.id.ll4).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0K", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());

        idle();
        settings.findViewById(R.id.tv_tuichu).performClick();
        assertFalse(SpUtils.isLogin());
        Intent next = started(settings);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // fromMain is read with a default of false, so only an extra set to true passes.
        assertTrue(next.getBooleanExtra("fromMain", false));
    }
}
