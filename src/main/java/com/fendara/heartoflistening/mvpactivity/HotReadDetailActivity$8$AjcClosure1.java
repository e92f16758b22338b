/*
 * Converts the boxed index back to an int with Conversions.intValue. It then calls
 * HotReadDetailActivity$8.onClick_aroundBody0 with the listener, text, index and join point from
 * its state, and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HotReadDetailActivity$8$AjcClosure1 extends AroundClosure {
	public HotReadDetailActivity$8$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		HotReadDetailActivity$8.onClick_aroundBody0((HotReadDetailActivity$8)state[0], (String)state[1], ((Conversions.intValue(state[2]))), (JoinPoint)state[3]);
		return null;
	}
}
