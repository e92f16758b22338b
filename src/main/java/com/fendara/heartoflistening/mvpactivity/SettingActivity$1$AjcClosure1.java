/*
 * Carries the back-button listener, the clicked view and the join point, so that SingleClickAspect
 * can run the real click body when it proceeds.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public
class SettingActivity$1$AjcClosure1 extends AroundClosure {
	public SettingActivity$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The slot order is fixed by SettingActivity$1.onClick: listener, view, join point.
		Object[] state = this.state;
		SettingActivity$1.onClick_aroundBody0((SettingActivity$1) state[0],
			(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
