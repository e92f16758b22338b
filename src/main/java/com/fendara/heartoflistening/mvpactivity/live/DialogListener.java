package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

/**
 * Listener of MyUtils.showReconnectDiolog: tv_cancel closes the dialog, tv_determine closes it and
 * calls showReconnectDiolog() to reconnect.
 */
public abstract class DialogListener implements OnClickListener {

    /** Runs the reconnection. */
    public abstract void showReconnectDiolog();

    @Override
    public void onClick(DialogPlus dialog, View view) {
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_determine) {
            dialog.dismiss();
            showReconnectDiolog();
        }
    }
}
