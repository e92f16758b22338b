/*
 * Declares two reporting hooks: one takes a duration, the other signals liveness.
 */
package com.fendara.heartoflistening.utils;

public interface OnLineImpl {
    void onReportDuration(Long duration);

    void onReportAlive();
}
