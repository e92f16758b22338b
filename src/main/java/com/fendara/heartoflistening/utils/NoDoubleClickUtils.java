/*
 * Reports whether a call arrives within 500 ms of the previous one, using a single timestamp
 * shared by all callers.
 */
package com.fendara.heartoflistening.utils;

/**
 * 快速点击工具(防止用户快速点击)
 */
public class NoDoubleClickUtils {
    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    public synchronized static boolean isDoubleClick () {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick;
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isDoubleClick = true;
        } else {
            isDoubleClick = false;
        }
        // This is refreshed on every call, so taps spaced 300 ms apart keep reporting true.
        lastClickTime = currentTime;
        return isDoubleClick;
    }
}
