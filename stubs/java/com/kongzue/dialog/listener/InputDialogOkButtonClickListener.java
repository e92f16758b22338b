// Stand-in for the Kongzue Dialog v2 library (com.kongzue.dialog), not served by Maven Central:
// told the text of an InputDialog when OK is tapped; it dismisses the dialog itself when done.
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface InputDialogOkButtonClickListener {

    void onClick(Dialog dialog, String inputText);
}
