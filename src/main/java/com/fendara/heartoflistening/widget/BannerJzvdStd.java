/*
 * Video player view that caps unpaid viewers at a free preview. Each progress callback compares
 * elapsed seconds with the free limit, and once the limit is reached it stops playback and asks
 * the PayListener to show payment.
 */
package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class BannerJzvdStd extends JzvdStd {

    private boolean isPay = false;
    /**
     * Defaults to 0, so an unpaid player whose limit was never set triggers the gate on its first
     * progress callback.
     */
    private int freeSecond;//可以试听多少秒
    private PayListener payListener;
    /**
     * Set once the gate has fired so later progress callbacks don't repeat it; onStatePlaying
     * clears it.
     */
    boolean isNoPay;

    public BannerJzvdStd(Context context) {
        super(context);
    }

    public BannerJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Treats position as milliseconds; for example, 29999 becomes 29 whole seconds.
        long value = position / 1000;
        if (!isPay) {
            if (value >= freeSecond) {
                if (!isNoPay) {
                    // Pins the bar at the free limit. For example, 30 free seconds of a 120000 ms
                    // video gives 30*1000*100/120000 = 25. A zero duration shows 0 rather than
                    // dividing by zero.
                    progressBar.setProgress(duration > 0 ? (int) (freeSecond * 1000L * 100 / duration) : 0);
                    Jzvd.goOnPlayOnPause();
                    Jzvd.backPress();
                    if (payListener != null) {
                        payListener.showPay();
                    }
                    isNoPay = true;
                }
            }
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Re-arms the gate whenever playback starts again, so a replay is cut off at the limit
        // again.
        isNoPay = false;
        startButton.setEnabled(true);
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setFreeSecond(int freeSecond) {
        this.freeSecond = freeSecond;
    }

    public interface PayListener {
        void showPay();
    }
}
