/*
 * Holds the click body for the SingleClickAspect around advice; run takes the listener, view and
 * join point from state, in that order, calls onClick_aroundBody0 with them, and returns null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyBuyFragment2$2$AjcClosure1 extends AroundClosure{
	public MyBuyFragment2$2$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			MyBuyFragment2$2.onClick_aroundBody0((MyBuyFragment2$2) state[0], (View) state[1], (JoinPoint) state[2]);}
		return null;
	}
}
