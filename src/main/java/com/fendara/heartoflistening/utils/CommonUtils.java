package com.fendara.heartoflistening.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.fendara.heartoflistening.widget.ProgressLoadingDialog;

import java.util.Locale;

/**
 * Small helpers: unit conversion, elapsed-time text, the loading dialog and the microphone check.
 */
public class CommonUtils {

    /** dp to px with the context's display density. */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on: 75 gives "01:15", 3725 gives
     * "01:02:05".
     */
    public static String formattedTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * Shows and returns a loading dialog on the activity; an empty message shows the spinner
     * alone.
     */
    public static ProgressLoadingDialog showLoadingDialog(Activity activity, String message) {
        ProgressLoadingDialog dialog = new ProgressLoadingDialog(activity, TextUtils.isEmpty(message) ? "" : message);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /** True when the app holds the RECORD_AUDIO permission. */
    public static boolean checkRecordPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
