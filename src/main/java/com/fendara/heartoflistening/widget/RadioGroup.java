package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's radio group type (LingPublishActivity2). The screen keeps its buttons mutually
 * exclusive itself, so the platform RadioGroup's behaviour is all it needs.
 */
public class RadioGroup extends android.widget.RadioGroup {

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
