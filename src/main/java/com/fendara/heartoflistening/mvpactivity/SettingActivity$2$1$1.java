/*
 * Responds to the positive button of the install-permission prompt. onClick wraps the execution
 * into a closure and passes it to SingleClickAspect. The body that closure runs reaches the
 * activity through selectListener.observer.activity and opens the system page for allowing
 * installs from this app. The dialog and the button index are added to the join point and to the
 * closure state.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SettingActivity$2$1$1 implements DialogInterface.OnClickListener {
	final SettingActivity$2$1 selectListener;
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
	}

	SettingActivity$2$1$1(SettingActivity$2$1 selectListener) {
		this.selectListener = selectListener;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory(
			"SettingActivity.java", SettingActivity$2$1$1.class);

		ajc$tjp_0 = factory
			.makeSJP(
				JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig(
					"1",
					"onClick",
					"com.fendara.heartoflistening.mvpactivity.SettingActivity$2$1$1",
					"android.content.DialogInterface:int",
					"dialogInterface:i", "", "void"), 251);
	}

	static final void onClick_aroundBody0(SettingActivity$2$1$1 listener, DialogInterface dialogInterface, int which,
			JoinPoint joinPoint) {
		// The chain selectListener, observer, activity is this listener's only route to
		// SettingActivity; the dialog and the button index go unused.
		listener.selectListener.observer.activity.startInstallPermissionSettingActivity();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		try {
			// which is boxed with Conversions.intObject because both makeJP and the closure state
			// hold Objects.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
				dialogInterface, Conversions.intObject(which));
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] state = { this, dialogInterface,
				Conversions.intObject(which), joinPoint };
			SettingActivity$2$1$1$AjcClosure1 closure = new SettingActivity$2$1$1$AjcClosure1(
				state);
			aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
