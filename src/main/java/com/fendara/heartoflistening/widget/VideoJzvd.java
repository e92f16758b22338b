package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Feed video player with a pay gate: an unpaid user may watch freeSecond seconds, then playback
 * stops and the pay listener is asked to show the payment prompt.
 */
public class VideoJzvd extends JzvdStd {

    /** The "fill and crop" display type; the player library spells it _FILL_SCROP. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_CROP = VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP;

    private boolean isPay = false;
    private int freeSecond;
    private PayListener payListener;
    private boolean isNoPay;

    public VideoJzvd(Context context) {
        super(context);
    }

    public VideoJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setFreeSecond(int freeSecond) {
        this.freeSecond = freeSecond;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Whole seconds played; the cut runs once per play until playing starts again.
        if (!isPay && position / 1000 >= freeSecond && !isNoPay) {
            progressBar.setProgress(freeSecond);
            Jzvd.goOnPlayOnPause();
            Jzvd.backPress();
            if (payListener != null) {
                payListener.showPay();
            }
            isNoPay = true;
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        isNoPay = false;
        startButton.setEnabled(true);
    }

    public interface PayListener {
        void showPay();
    }
}
