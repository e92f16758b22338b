/*
 * Keeps the activity, clicked view and join point in its state array; when the aspect runs it, it
 * calls onViewClicked_aroundBody0 with them in that order.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FuliActivity$AjcClosure1 extends AroundClosure {
	public FuliActivity$AjcClosure1(java.lang.Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		FuliActivity.onViewClicked_aroundBody0((FuliActivity)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
