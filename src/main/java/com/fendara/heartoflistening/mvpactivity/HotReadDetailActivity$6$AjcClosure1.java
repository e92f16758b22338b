/*
 * Runs HotReadDetailActivity$6.onClick_aroundBody0 once SingleClickAspect proceeds. It passes the
 * listener, dialog, clicked view and join point from its state array in that order, and returns
 * null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotReadDetailActivity$6$AjcClosure1 extends AroundClosure {
	public HotReadDetailActivity$6$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		HotReadDetailActivity$6.onClick_aroundBody0((HotReadDetailActivity$6)state[0], (DialogPlus)state[1], (View)state[2], (JoinPoint)state[3]);
		return null;
	}
}
