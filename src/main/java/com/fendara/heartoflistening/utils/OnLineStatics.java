package com.fendara.heartoflistening.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Measures how long the app stays running with a listener set. Once a minute, on the main thread,
 * it reports the seconds passed since the previous report (onReportDuration) and then signals it
 * is alive (onReportAlive). Setting a new listener restarts the count for that listener.
 */
public class OnLineStatics {
    private static final long REPORT_INTERVAL_MS = 60 * 1000;
    private static OnLineStatics instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLineImpl listener;
    private long lastReport;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            long seconds = (now - lastReport) / 1000;
            lastReport += seconds * 1000;
            if (listener != null) {
                listener.onReportDuration(seconds);
                listener.onReportAlive();
            }
            handler.postDelayed(this, REPORT_INTERVAL_MS);
        }
    };

    private OnLineStatics() {
    }

    public static synchronized OnLineStatics getInstance() {
        if (instance == null) {
            instance = new OnLineStatics();
        }
        return instance;
    }

    public void setOnLineListener(OnLineImpl listener) {
        this.listener = listener;
        handler.removeCallbacks(report);
        lastReport = SystemClock.elapsedRealtime();
        if (listener != null) {
            handler.postDelayed(report, REPORT_INTERVAL_MS);
        }
    }
}
