/*
 * Checks the selection on the shared AppointDialogClass and, when it passes, opens
 * ComfirmOrderActivity with the booking details and closes the dialog; the click goes through
 * SingleClickAspect and AppointDialogClass$8$AjcClosure1 like the other dialog listeners. Checks
 * run in order: the stored user's role, whether any hour is chosen, and whether the chosen hours
 * are consecutive. A failing check only shows a toast.
 */
package com.fendara.heartoflistening.utils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.ComfirmOrderActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppointDialogClass$8 implements View.OnClickListener {
	final AppointDialogClass outer;

	AppointDialogClass$8(AppointDialogClass appointDialogClass) {
		outer = appointDialogClass;
	}

	// Runs the click body as around advice of SingleClickAspect
	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
			SingleClickAspect
					.aspectOf().aroundJoinPoint(
							(new AppointDialogClass$8$AjcClosure1(
									new Object[] {
										this, view,
										joinPoint
									})).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static void onClickBody(AppointDialogClass$8 listener,
			View view, JoinPoint joinPoint) {
		// A user whose stored role is 2 is stopped here before the selection is looked at.
		if (SpUtils.getUserData(listener.outer.mContext).getRole() == 2) {
			Toast.makeText(listener.outer.mContext, "\u54A8\u8BE2\u5E08\u4E0D\u80FD\u9884\u7EA6\u54A8\u8BE2\u5E08",
					Toast.LENGTH_SHORT).show();
		} else if ("-1".equals(listener.outer.maxHour)
				&& "-1".equals(listener.outer.minHour)) {
			Toast.makeText(listener.outer.mContext, "\u8BF7\u9009\u62E9\u4E00\u4E2A\u9884\u7EA6\u65F6\u95F4",
					Toast.LENGTH_SHORT).show();
		} else if (listener.outer.max.intValue()
				- listener.outer.min.intValue() + 1 != Integer
				.parseInt(listener.outer.maxHour)
				- Integer.parseInt(listener.outer.minHour)) {
			// Reached when the slot count max - min + 1 differs from the hour span maxHour -
			// minHour. Example: hours 9, 10, 14 all selected give 3 slots but 15 - 9 = 6, so
			// booking is refused; hours 9, 10, 11 give 3 and 12 - 9 = 3.
			Toast
					.makeText(listener.outer.mContext,
							"\u9009\u62E9\u7684\u65F6\u95F4\u4E3A\u7A7A\u6216\u5305\u542B\u4E0D\u8FDE\u7EED\u65F6\u95F4\u8BF7\u91CD\u65B0\u9009\u62E9",
							Toast.LENGTH_SHORT).show();
		} else {
			// Numbers go out as strings; orderDate, minHour and dateNyr come from the last
			// setPrice call.
			Intent intent = new Intent(listener.outer.mContext,
					ComfirmOrderActivity.class);
			intent.putExtra("orderDate", listener.outer.orderDate);
			intent.putExtra("orderMoney", listener.outer.money + "");
			intent.putExtra("orderType", listener.outer.selectType + "");
			intent.putExtra("id", "");
			intent.putExtra("selectSize", listener.outer.selectSize + "");
			intent.putExtra("minHour", listener.outer.minHour);
			intent.putExtra("dateNyr", listener.outer.dateNyr);
			listener.outer.mContext.startActivity(intent);
			listener.outer.dialog.dismiss();
		}
	}

	// Rethrows checked exceptions of the advice unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static void initOnClickPart() {
		Factory factory = new Factory("AppointDialogClass.java",
				com.fendara.heartoflistening.utils.AppointDialogClass$8.class);
		onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.fendara.heartoflistening.utils.AppointDialogClass$8",
				"android.view.View", "v", "", "void"), 316);
	}

	/**
	 * This initializer runs before the static block below, so the null is then replaced by
	 * initOnClickPart; moving the block above the field would leave onClickPart null.
	 */
	private static JoinPoint.StaticPart onClickPart = null;

	static {
		initOnClickPart();
	}
}
