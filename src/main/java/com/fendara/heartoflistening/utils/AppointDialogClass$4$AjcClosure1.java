/*
 * Holds the listener, view and join point packed by AppointDialogClass$4.onClick and, when
 * SingleClickAspect's advice proceeds, passes them from its state array to onClickBody.
 */
package com.fendara.heartoflistening.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointDialogClass$4$AjcClosure1 extends AroundClosure {
	public AppointDialogClass$4$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		AppointDialogClass$4.onClickBody((AppointDialogClass$4) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
