/*
 * Unpacks the listener, the clicked view and the join point stored by
 * HotReadDetailActivity$13.onClick. It runs the reply handler body when SingleClickAspect
 * proceeds, and always returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotReadDetailActivity$13$AjcClosure1 extends AroundClosure {
	public HotReadDetailActivity$13$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		HotReadDetailActivity$13.onClick_aroundBody0((HotReadDetailActivity$13)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
