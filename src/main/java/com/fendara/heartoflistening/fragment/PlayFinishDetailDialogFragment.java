/*
 * Builds a dialog from dialog_paly_detail that shows a circular head image, a nickname and the
 * "直播时长：" duration line. These values are read from the fragment arguments under "headurl",
 * "nickName" and "time", so the arguments must be set before the dialog is shown. The exit button
 * dismisses the dialog and finishes the host activity.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.GlideUtils;

public class PlayFinishDetailDialogFragment extends DialogFragment {

    ImageView imgBg;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_paly_detail);
        // With cancelable off, the back key does not close the dialog, so the exit button is the
        // way out.
        dialog.setCancelable(false);
        ImageView img = dialog.findViewById(R.id.img_head);
        // icon_default_head is passed for both of the last two drawable arguments.
        GlideUtils.loadCircleImg(getActivity(), getArguments().getString("headurl"), img, R.drawable.icon_default_head, R.drawable.icon_default_head);
        TextView tv = dialog.findViewById(R.id.tv_nick_name);
        tv.setText(getArguments().getString("nickName"));
        imgBg = dialog.findViewById(R.id.img_bg);
        //退出
        Button btn = dialog.findViewById(R.id.btn_exit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        tvTime.setText("直播时长：" + getArguments().getString("time"));
        return dialog;
    }
}
