// Stand-in for the Kongzue Dialog v2 library (com.kongzue.dialog), not served by Maven Central:
// settings shared by every dialog shown afterwards.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.kongzue.dialog.util.TextInfo;

public class DialogSettings {

    /** The library's look (the app sets 2); these dialogs take the platform's alert look. */
    public static int style;
    /** Colour and size of dialog buttons, when set. */
    public static TextInfo dialogButtonTextInfo;
    /** Colour and size of BottomMenu items, when set. */
    public static TextInfo menuTextInfo;

    static void styleButtons(AlertDialog dialog) {
        if (dialogButtonTextInfo == null) {
            return;
        }
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                dialogButtonTextInfo.applyTo(button);
            }
        }
    }
}
