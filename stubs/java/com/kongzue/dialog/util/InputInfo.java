// Stand-in for the Kongzue Dialog v2 library (com.kongzue.dialog), not served by Maven Central:
// the limits of an InputDialog's text field.
package com.kongzue.dialog.util;

import android.text.InputFilter;
import android.widget.EditText;

public class InputInfo {

    private int maxLength;
    private int inputType;

    public InputInfo setMAX_LENGTH(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    /** An {@link android.text.InputType} value, e.g. 2 for numbers. */
    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /** Puts the limits on {@code editText} (used by InputDialog). */
    public void applyTo(EditText editText) {
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
    }
}
