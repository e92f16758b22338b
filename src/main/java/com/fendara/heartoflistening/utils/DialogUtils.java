package com.fendara.heartoflistening.utils;

import android.app.Activity;
import android.view.View;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Confirm dialogs built from a layout with the app's two buttons: tv_cancel closes the dialog,
 * tv_determine hands it to the ItemClickListener (position 0).
 */
public class DialogUtils {

    /** What a confirm dialog does when its tv_determine button is clicked. */
    public interface ItemClickListener {
        void onItemClick(DialogPlus dialog, View holderView, int position);
    }

    /**
     * The dialog, not shown yet: the layout at gravity over a dimmed overlay, closed by back
     * press and outside taps only when cancelable.
     */
    public static DialogPlus getDialog(Activity activity, int layout, int gravity, boolean cancelable,
                                       final ItemClickListener listener) {
        return DialogPlus.newDialog(activity)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(layout))
                .setGravity(gravity)
                .setCancelable(cancelable)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                        } else if (view.getId() == R.id.tv_determine && listener != null) {
                            listener.onItemClick(dialog, dialog.getHolderView(), 0);
                        }
                    }
                })
                .create();
    }
}
