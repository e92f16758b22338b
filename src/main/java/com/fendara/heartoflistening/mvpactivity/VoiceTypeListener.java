/*
 * Switches the booking dialog to voice consultation when the host offers it and changes the header
 * background; otherwise a toast says voice is unavailable.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.R;

class VoiceTypeListener implements View.OnClickListener {
    final HuiFangActivity activity;
	final LinearLayout llTop;

	VoiceTypeListener(HuiFangActivity activity, LinearLayout llTop) {
		this.activity=activity;
		this.llTop = llTop;
	}

	@SingleClick
    public void onClick(View v) {
		// Type 1 offers both kinds and type 3 offers voice only. The shown price follows on the
		// next slot tap.
		if (activity.type==3||activity.type==1) {
			activity.selectType=3;
			llTop.setBackgroundResource(R.drawable.zixun_voice);
		}else{
			activity.toast("没有开通音频咨询");
		}

    }
}
