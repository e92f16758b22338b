// Stand-in for the Kongzue Dialog v2 library (com.kongzue.dialog), not served by Maven Central:
// a text colour and size applied to dialog texts.
package com.kongzue.dialog.util;

import android.util.TypedValue;
import android.widget.TextView;

public class TextInfo {

    private Integer fontColor;
    private int fontSize;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    /** Size in sp. */
    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /** Gives {@code view} the colour and size that were set (used by the dialogs). */
    public void applyTo(TextView view) {
        if (fontColor != null) {
            view.setTextColor(fontColor);
        }
        if (fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }
}
