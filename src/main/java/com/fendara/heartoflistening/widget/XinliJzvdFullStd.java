package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Replay player that reports entering and leaving full screen. It extends XinliJzvdStd so the one
 * layout activity_huifang_new serves both HuiFangNewActivity (which uses it as XinliJzvdFullStd)
 * and NewHuiFangActivity (which uses it as XinliJzvdStd, with the pay gate).
 */
public class XinliJzvdFullStd extends XinliJzvdStd {

    private OnFClickListener onFClickListener;

    public XinliJzvdFullStd(Context context) {
        super(context);
    }

    public XinliJzvdFullStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the full-screen listener (View.setOnClickListener is unaffected). */
    public void setOnClickListener(OnFClickListener listener) {
        onFClickListener = listener;
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        if (onFClickListener != null) {
            onFClickListener.isFull(true);
        }
    }

    @Override
    public void gotoScreenNormal() {
        super.gotoScreenNormal();
        if (onFClickListener != null) {
            onFClickListener.isFull(false);
        }
    }

    /** Told true on entering full screen and false on leaving it. */
    public interface OnFClickListener {
        void isFull(boolean isFull);
    }
}
