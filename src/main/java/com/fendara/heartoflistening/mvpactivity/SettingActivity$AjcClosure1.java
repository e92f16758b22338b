/*
 * Carries the activity, the clicked view and the join point, so that SingleClickAspect can run the
 * body of onClickViewed when it proceeds.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public
class SettingActivity$AjcClosure1 extends AroundClosure {
	public SettingActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The slot order matches the array built in onClickViewed: activity, view, join point.
		Object[] state = this.state;
		SettingActivity.onClickViewed_aroundBody0((SettingActivity) state[0],
			(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
