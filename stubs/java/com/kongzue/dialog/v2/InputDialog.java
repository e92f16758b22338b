// Stand-in for the Kongzue Dialog v2 library (com.kongzue.dialog), not served by Maven Central:
// a dialog asking for one line of text.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog {

    private final EditText editText;

    private InputDialog(EditText editText) {
        this.editText = editText;
    }

    /**
     * Shows a dialog with {@code title}, the {@code tips} text and a text field. OK hands the
     * dialog and the typed text to {@code okListener} and leaves the dialog open (the listener
     * dismisses it); cancel calls {@code cancelListener} and closes the dialog.
     */
    public static InputDialog show(Context context, String title, String tips,
                                   String okText, final InputDialogOkButtonClickListener okListener,
                                   String cancelText, DialogInterface.OnClickListener cancelListener) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(tips)
                .setView(editText)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, cancelListener)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(dialog, editText.getText().toString());
                }
            }
        });
        DialogSettings.styleButtons(dialog);
        return new InputDialog(editText);
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        inputInfo.applyTo(editText);
        return this;
    }

    public InputDialog setDefaultInputHint(String hint) {
        editText.setHint(hint);
        return this;
    }
}
