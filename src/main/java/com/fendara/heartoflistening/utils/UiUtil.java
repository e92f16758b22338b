package com.fendara.heartoflistening.utils;

import android.util.DisplayMetrics;

import com.fendara.heartoflistening.ProApplication;

/**
 * Screen size and unit conversion with the application's display metrics.
 */
public class UiUtil {

    private static DisplayMetrics metrics() {
        return ProApplication.getAppContext().getResources().getDisplayMetrics();
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /** px to dp, rounded to the nearest dp. */
    public static int px2dip(int px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /** Screen width in px. */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
