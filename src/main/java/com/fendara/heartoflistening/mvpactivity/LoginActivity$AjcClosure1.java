/*
 * Holds the activity, the clicked view and the join point, and on run calls the static click body
 * with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$AjcClosure1 extends AroundClosure {

	public LoginActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The casts depend on the element order of the args array built in onViewClicked.
		LoginActivity.onViewClicked_aroundBody0((LoginActivity) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
