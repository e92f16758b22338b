/*
 * Wraps the saved click arguments so the around advice can run the listener body by calling run.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmOnClickListenerAjcClosure1 extends AroundClosure{
	public ConfirmOnClickListenerAjcClosure1(Object[] args){
		super(args);
	}
	@Override
	public Object run(Object[] args){
		// The args parameter is ignored; the call uses the array captured by the constructor.
		Object[] state = this.state;
		ConfirmOnClickListener.onClickAroundBody0((ConfirmOnClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
