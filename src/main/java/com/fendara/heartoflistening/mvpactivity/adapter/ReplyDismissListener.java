/*
 * Copies the reply dialog's message into the tapped row's reply field whenever the dialog is
 * dismissed. It uses the dialog instance captured at construction rather than the callback's
 * DialogInterface, because getMsg belongs to LiveMsgEditTextDialog.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.DialogInterface;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.LiveMsgEditTextDialog;

class ReplyDismissListener implements DialogInterface.OnDismissListener {
    final ReplyClickListener clickListener;
    final LiveMsgEditTextDialog dialog;

    ReplyDismissListener(ReplyClickListener clickListener, LiveMsgEditTextDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        clickListener.helper.setText(R.id.et_reply_dialog, this.dialog.getMsg());
    }
}
