// Stand-in for JsPermission (com.jia.jspermission), not served by Maven Central:
// whether runtime permissions exist on this device.
package com.jia.jspermission.utils;

import android.os.Build;

public final class JsPermissionUtils {

    private JsPermissionUtils() {
    }

    /** True from Android 6 (API 23), where dangerous permissions are asked at run time. */
    public static boolean needRequestPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
