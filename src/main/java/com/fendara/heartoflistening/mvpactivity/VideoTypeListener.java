/*
 * Switches the booking dialog to video consultation when the host offers it and changes the header
 * background; otherwise a toast says video is unavailable.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.R;

class VideoTypeListener implements View.OnClickListener {
    final HuiFangActivity activity;
	final LinearLayout llTop;

	VideoTypeListener(HuiFangActivity activity, LinearLayout llTop) {
		this.activity=activity;
		this.llTop = llTop;
	}

	@SingleClick
    public void onClick(View v) {
		// Type 1 offers both kinds and type 2 offers video only. The price is recomputed on the
		// next slot tap.
		if (activity.type==2||activity.type==1) {
			activity.selectType=2;
			llTop.setBackgroundResource(R.drawable.zizun_video);
		}else{
			activity.toast("没有开通视频咨询");
		}

    }
}
