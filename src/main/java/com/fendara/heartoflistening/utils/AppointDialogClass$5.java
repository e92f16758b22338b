/*
 * Steps the shared AppointDialogClass forward one date on click. onClick wraps the call in a join
 * point for SingleClickAspect, whose advice reaches onClickBody through
 * AppointDialogClass$5$AjcClosure1. The body raises dateIndex, rebuilds the grid with setGridData,
 * shows the new date and greys this control once the last entry of allTime is shown.
 */
package com.fendara.heartoflistening.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.leo.click.SingleClickAspect;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppointDialogClass$5 implements View.OnClickListener {
	final AppointDialogClass outer;
	final TextView tv_before;
	final TextView tv_date;
	final TextView tv_next;

	/**
	 * Takes the next control first and the previous control last, the reverse of
	 * AppointDialogClass$4; showAppointDialog passes them in this order.
	 */
	AppointDialogClass$5(AppointDialogClass appointDialogClass, TextView next,
			TextView date, TextView before) {
		outer = appointDialogClass;
		tv_next = next;
		tv_date = date;
		tv_before = before;
	}

	// Runs the click body as around advice of SingleClickAspect
	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
			SingleClickAspect
					.aspectOf().aroundJoinPoint(
							(new AppointDialogClass$5$AjcClosure1(
									new Object[] {
										this, view,
										joinPoint
									})).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static void onClickBody(AppointDialogClass$5 listener,
			View view, JoinPoint joinPoint) {
		if (listener.outer.dateIndex == listener.outer.timeSize) {
			Toast.makeText(listener.outer.mContext, "\u6CA1\u6709\u66F4\u591A\u6570\u636E",
					Toast.LENGTH_SHORT).show();
			listener.tv_next.setClickable(false);
			listener.tv_next.setTextColor(Color
					.parseColor("#ff999999"));
		} else {
			AppointDialogClass dialogClass = listener.outer;
			// The index is raised before the range check, so only an index still inside allTime
			// refreshes the grid and date.
			dialogClass.dateIndex = dialogClass.dateIndex + 1;
			if (listener.outer.dateIndex < listener.outer.timeSize) {
				listener.outer.setGridData();
				listener.tv_date
						.setText(DateUtils
								.strToDateLong(listener.outer.allTime
										.get(listener.outer.dateIndex).getWorkDate()));
				listener.tv_before.setClickable(true);
				listener.tv_before.setTextColor(Color
						.parseColor("#ff333333"));
				listener.tv_next.setClickable(true);
				listener.tv_next.setTextColor(Color
						.parseColor("#ff333333"));
				// Example: with timeSize 3, moving from index 1 to 2 makes 2 + 1 equal 3, so the
				// last date is shown, this control is greyed and disabled, and a toast is shown.
				if (listener.outer.dateIndex + 1 == listener.outer.timeSize) {
					listener.tv_next.setTextColor(Color
							.parseColor("#ff999999"));
					listener.tv_next.setClickable(false);
					Toast.makeText(listener.outer.mContext, "\u6CA1\u6709\u66F4\u591A\u6570\u636E",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	// Rethrows checked exceptions of the advice unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Casting to the type parameter lets a checked Throwable escape onClick without a throws
		// clause; the RuntimeException return type only lets the call be written after throw.
		throw (T) thrown;
	}

	private static void initOnClickPart() {
		Factory factory = new Factory("AppointDialogClass.java",
				com.fendara.heartoflistening.utils.AppointDialogClass$5.class);
		onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.fendara.heartoflistening.utils.AppointDialogClass$5",
				"android.view.View", "v", "", "void"), 263);
	}

	private static JoinPoint.StaticPart onClickPart;

	static {
		initOnClickPart();
	}
}
