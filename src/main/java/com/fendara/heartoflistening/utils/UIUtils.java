package com.fendara.heartoflistening.utils;

import com.fendara.heartoflistening.ProApplication;

/**
 * Unit conversion with the application's display density.
 */
public class UIUtils {

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(float dp) {
        float density = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
