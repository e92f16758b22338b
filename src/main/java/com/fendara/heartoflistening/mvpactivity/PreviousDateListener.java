/*
 * Moves the booking dialog back one bookable date. It reloads the slot grid and date label through
 * the activity's shared state, re-enables both arrows, and greys Previous again on reaching the
 * first date.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.utils.DateUtils;

class PreviousDateListener implements View.OnClickListener {
    final HuiFangActivity activity;
	final TextView tvBefore,tvDate,tvNext;

	PreviousDateListener(HuiFangActivity activity, TextView tvBefore, TextView tvDate, TextView tvNext) {
		this.activity=activity;
		this.tvBefore=tvBefore;
		this.tvDate=tvDate;
		this.tvNext=tvNext;
	}

	@SingleClick
    public void onClick(View v) {
		// At the first date, a tap only repeats the notice and keeps Previous disabled.
		if (activity.dateIndex==0) {
			activity.toast("没有更多数据");
			tvBefore.setClickable(false);
			tvBefore.setTextColor(Color.parseColor("#ff999999"));
		}else{
			activity.dateIndex-=1;
			// Equivalent to dateIndex <= timeSize; any index reached by stepping back from a valid
			// one passes.
			if (activity.dateIndex<activity.timeSize||activity.dateIndex==activity.timeSize) {
				activity.setGridData();
				String workDate = activity.allTime.get(activity.dateIndex).getWorkDate();
				String  dateNyr = DateUtils.strToDateLong(workDate);
				tvDate.setText(dateNyr);
				tvBefore.setClickable(true);
				tvNext.setClickable(true);
				tvNext.setTextColor(Color.parseColor("#ff333333"));
				tvBefore.setTextColor(Color.parseColor("#ff333333"));
				// For example, stepping from 1 to 0 reloads date 0 and then disables Previous.
				if (activity.dateIndex==0) {
					activity.toast("没有更多数据");
					tvBefore.setClickable(false);
					tvBefore.setTextColor(Color.parseColor("#ff999999"));
				}
			}
		}

    }
}
