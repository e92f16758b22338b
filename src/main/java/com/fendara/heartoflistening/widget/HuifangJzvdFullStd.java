package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Replay player of HuiFangActivity. The screen uses only the standard player features, so this
 * adds nothing to JzvdStd; it exists as the layout's own player type.
 */
public class HuifangJzvdFullStd extends JzvdStd {

    public HuifangJzvdFullStd(Context context) {
        super(context);
    }

    public HuifangJzvdFullStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
