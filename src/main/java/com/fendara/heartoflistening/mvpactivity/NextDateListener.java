/*
 * Moves the booking dialog to the next bookable date. It reloads the slot grid through setGridData
 * and updates the date label and both arrows' clickability and colour. dateIndex, timeSize and
 * allTime are shared with HuiFangActivity.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.utils.DateUtils;

class NextDateListener implements View.OnClickListener {
    final HuiFangActivity activity;
	final TextView tvBefore,tvDate,tvNext;

	/**
	 * Argument order is next label, date label, then previous label.
	 */
	NextDateListener(HuiFangActivity activity, TextView tvNext, TextView tvDate, TextView tvBefore) {
		this.activity=activity;
		this.tvNext=tvNext;
		this.tvDate=tvDate;
		this.tvBefore=tvBefore;
	}

	@SingleClick
    public void onClick(View v) {
		// dateIndex reaches timeSize only after a step past the last date. With timeSize 1, the
		// first tap moves 0 to 1 and the guard below skips the reload; the next tap lands here.
		if (activity.dateIndex==activity.timeSize) {
			activity.toast("没有更多数据");
			tvNext.setClickable(false);
			tvNext.setTextColor(Color.parseColor("#ff999999"));
		}else{
			activity.dateIndex+=1;
			if (activity.dateIndex<activity.timeSize) {
				activity.setGridData();
				String workDate = activity.allTime.get(activity.dateIndex).getWorkDate();
				String  dateNyr = DateUtils.strToDateLong(workDate);
				tvDate.setText(dateNyr);
				tvBefore.setClickable(true);
				tvBefore.setTextColor(Color.parseColor("#ff333333"));
				tvNext.setClickable(true);
				tvNext.setTextColor(Color.parseColor("#ff333333"));
				// Reaching the last index greys Next, for example timeSize 3 at dateIndex 2.
				if (activity.dateIndex+1==activity.timeSize) {
					tvNext.setTextColor(Color.parseColor("#ff999999"));
					tvNext.setClickable(false);
					activity.toast("没有更多数据");
				}
			}
		}

    }
}
