/*
 * Checks the slots picked in HuiFangActivity's booking dialog against that activity's shared
 * fields. If they pass, it opens the order confirmation screen with the booking details, then
 * closes the activity and the dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.utils.SpUtils;

class AppointConfirmListener implements View.OnClickListener {
    final HuiFangActivity activity;

    AppointConfirmListener(HuiFangActivity activity) {
		this.activity=activity;
    }

	@SingleClick
    public void onClick(View v) {
		if (SpUtils.getUserData(activity).getRole()==2) {
			activity.toast("咨询师不能预约咨询师");
			return;
		}
		// Both hours are "-1" when no slot is chosen or the date has just changed; setGridData and
		// the selection callback set them.
		if ("-1".equals(activity.maxHour)&&"-1".equals(activity.minHour)) {
			activity.toast("请选择一个预约时间");
			return;
		}
		// The number of selected grid indices must equal the span of hours they cover. For indices
		// 2..4 with hours 9, 10, 11: 3 == 12-9, so it passes. With hours 9, 10, 14: 3 != 15-9, so
		// it is rejected.
		if (activity.max - activity.min + 1 != Integer.parseInt(activity.maxHour)-Integer.parseInt(activity.minHour)) {
			activity.toast("选择的时间为空或包含不连续时间请重新选择");
			return;
		}
		Intent intent = new Intent(activity, ComfirmOrderActivity.class);
		intent.putExtra("orderDate",activity.orderDate);
		intent.putExtra("orderMoney",activity.money+"");
		intent.putExtra("orderType",activity.selectType+"");
		intent.putExtra("id","");
		intent.putExtra("selectSize",activity.selectSize+"");
		intent.putExtra("minHour",activity.minHour);
		intent.putExtra("dateNyr",activity.dateNyr);
		activity.startActivity(intent);
		activity.finish();
		activity.dialog.dismiss();
    }
}
