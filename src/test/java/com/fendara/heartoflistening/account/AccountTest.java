package com.fendara.heartoflistening.account;

import android.app.Activity;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The account screens' tests: fill a field, click a view as the user does. */
abstract class AccountTest extends AppTest {

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks after SingleClickAspect's 500 ms, so a repeated click on a view counts. */
    static void click(Activity screen, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(id).performClick();
        idle();
    }
}
