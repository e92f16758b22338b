/*
 * Handles the negative button of the install-permission prompt. onClick takes the same path as the
 * positive button: a join point and a closure are handed to SingleClickAspect. The body it would
 * run is empty, so pressing this button starts no download. The prompt still closes, because
 * AlertDialog dismisses itself after a button listener returns.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SettingActivity$2$1$2 implements DialogInterface.OnClickListener {
	final SettingActivity$2$1 selectListener;
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
	}

	SettingActivity$2$1$2(SettingActivity$2$1 selectListener) {
		this.selectListener = selectListener;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory(
			"SettingActivity.java", SettingActivity$2$1$2.class);

		ajc$tjp_0 = factory
			.makeSJP(
				JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig(
					"1",
					"onClick",
					"com.fendara.heartoflistening.mvpactivity.SettingActivity$2$1$2",
					"android.content.DialogInterface:int", "dialog:id",
					"", "void"), 258);
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		try {
			// dialog and id go into both the join point arguments and the closure state, with id
			// boxed each time.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
				dialog, Conversions.intObject(id));
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] state = { this, dialog,
				Conversions.intObject(id), joinPoint };
			SettingActivity$2$1$2$AjcClosure1 closure = new SettingActivity$2$1$2$AjcClosure1(
				state);
			// The aspect, not this method, decides whether the empty body runs.
			aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	static final void onClick_aroundBody0(SettingActivity$2$1$2 listener, DialogInterface dialog, int id,
			JoinPoint joinPoint) {
		//只关闭弹窗
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
