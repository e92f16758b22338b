package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Text view for long comments: it shows at most COLLAPSED_LINES lines, ending in an ellipsis, and
 * each tap switches between that and the full text. Click listeners set by others still run.
 */
public class CollapsedTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;

    private boolean expanded;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        return super.performClick();
    }
}
