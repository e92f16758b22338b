/*
 * Switches the shared AppointDialogClass to the mode whose selectType is 3 on click, through the
 * same SingleClickAspect join point and AppointDialogClass$7$AjcClosure1 path as the other dialog
 * listeners. The body accepts it only when the dialog's type is 1 or 3, recomputes the price and
 * changes the header background; otherwise it shows a toast.
 */
package com.fendara.heartoflistening.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppointDialogClass$7 implements View.OnClickListener {
	final AppointDialogClass outer;
	final LinearLayout ll_top;

	AppointDialogClass$7(AppointDialogClass appointDialogClass, LinearLayout topLayout) {
		outer = appointDialogClass;
		ll_top = topLayout;
	}

	// Runs the click body as around advice of SingleClickAspect
	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
			SingleClickAspect
					.aspectOf().aroundJoinPoint(
							(new AppointDialogClass$7$AjcClosure1(
									new Object[] {
										this, view,
										joinPoint
									})).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static void onClickBody(AppointDialogClass$7 listener,
			View view, JoinPoint joinPoint) {
		if (listener.outer.type == 3
				|| listener.outer.type == 1) {
			// selectType must be set before setPrice, which uses voicePay for any selectType other
			// than 2; the other order would price the booking with the previous mode.
			listener.outer.selectType = 3;
			listener.outer.setPrice();
			listener.ll_top.setBackgroundResource(R.drawable.zixun_voice);
		} else {
			Toast.makeText(listener.outer.mContext, "\u6CA1\u6709\u5F00\u901A\u97F3\u9891\u54A8\u8BE2",
					Toast.LENGTH_SHORT).show();
		}
	}

	// Rethrows checked exceptions of the advice unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Casting to the type parameter lets any checked Throwable from the advice leave onClick
		// without a throws clause.
		throw (T) thrown;
	}

	private static void initOnClickPart() {
		Factory factory = new Factory("AppointDialogClass.java",
				com.fendara.heartoflistening.utils.AppointDialogClass$7.class);
		onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.fendara.heartoflistening.utils.AppointDialogClass$7",
				"android.view.View", "v", "", "void"), 303);
	}

	private static JoinPoint.StaticPart onClickPart;

	static {
		initOnClickPart();
	}
}
