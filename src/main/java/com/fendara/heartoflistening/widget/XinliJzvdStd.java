package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Video player with a pay gate and a start callback. Once a pay listener is set, an unpaid user
 * may watch freeSecond seconds; then playback stops and the listener shows the payment prompt.
 * Without a pay listener there is no gate (nobody could take the payment), which lets
 * XinliJzvdFullStd, a subclass, play freely on screens that do not sell the video.
 */
public class XinliJzvdStd extends JzvdStd {

    private boolean isPay = false;
    private int freeSecond;
    private PayListener payListener;
    private StartListener startListener;
    private boolean isNoPay;

    public XinliJzvdStd(Context context) {
        super(context);
    }

    public XinliJzvdStd(Context context, AttributeSet attrs) {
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

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (startListener != null) {
            startListener.startVideo();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Whole seconds played; the cut runs once per play until playing starts again.
        if (payListener != null && !isPay && position / 1000 >= freeSecond && !isNoPay) {
            progressBar.setProgress(duration > 0 ? (int) (freeSecond * 1000L * 100 / duration) : 0);
            Jzvd.goOnPlayOnPause();
            Jzvd.backPress();
            payListener.showPay();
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

    public interface StartListener {
        void startVideo();
    }
}
