/*
 * Closes the DialogPlus it was created with and does nothing else. showShare attaches it to the
 * sheet's tv_cancel view.
 */
package com.fendara.heartoflistening.utils;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

final class ShareDismissClickListener implements View.OnClickListener {
        final DialogPlus dialogPlus;

        ShareDismissClickListener(DialogPlus dialog) {
            this.dialogPlus = dialog;
        }

        @Override
    public void onClick(View v) {
            dialogPlus.dismiss();
        }
    }
