// Stand-in for the BottomBarLayout library (com.chaychan.library), not served by Maven Central:
// one tab of a BottomBarLayout. The app only uses it as a type; a tab shows its selected state
// through View.setSelected, which also reaches its children (icon and text selectors).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class BottomBarItem extends LinearLayout {

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }
}
