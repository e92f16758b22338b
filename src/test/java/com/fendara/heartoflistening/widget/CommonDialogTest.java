package com.fendara.heartoflistening.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.fendara.heartoflistening.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The build's resource step: a first-commit dialog inflates its generated layout and routes its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonDialogTest {

    @Test
    public void vipDialogInflatesItsLayoutAndEnsureDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] ensured = {0, 0};
        AlertDialog dialog = new CommonDialog(activity).vipDialog(new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View view) {
                ensured[0]++;
            }

            @Override
            public void onCancle(View view) {
                ensured[1]++;
            }
        });
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_shengji).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ensured[0]);
        assertEquals(0, ensured[1]);
        assertFalse(dialog.isShowing());
    }
}
