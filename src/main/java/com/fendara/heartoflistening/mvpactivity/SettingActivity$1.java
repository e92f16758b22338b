/*
 * Handles the back button. onClick builds a join point for this execution, packs listener, view
 * and join point into a closure and hands it to SingleClickAspect, which decides whether
 * onClick_aroundBody0 runs; that body finishes the activity. The static description of the method
 * is built once in the class initializer.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingActivity$1 implements View.OnClickListener {
	final SettingActivity activity;
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
	}

	SettingActivity$1(SettingActivity activity) {
		this.activity = activity;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory(
			"SettingActivity.java", SettingActivity$1.class);

		ajc$tjp_0 = factory
			.makeSJP(JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig(
					"1",
					"onClick",
					"com.fendara.heartoflistening.mvpactivity.SettingActivity$1",
					"android.view.View",
					"view", "", "void"), 83);
	}

	/**
	 * Reached only through the closure's run, never straight from onClick.
	 */
	static final void onClick_aroundBody0(SettingActivity$1 listener, View view, JoinPoint joinPoint) {
		listener.activity.finish();
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory
				.makeJP(ajc$tjp_0, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] state = { this, view, joinPoint };
			SettingActivity$1$AjcClosure1 closure = new SettingActivity$1$AjcClosure1(
				state);
			aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(0x11010));
		} catch (Throwable throwable) {
			// rethrow$ lets any Throwable from the aspect leave onClick unwrapped, because the
			// cast to T is erased at runtime.
			throw rethrow$(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
