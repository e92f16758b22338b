/*
 * Holds one onViewClicked call so the around advice can resume it: run takes the activity, view
 * and join point from state in the order TipActivity packs them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipActivity$AjcClosure1 extends AroundClosure { 
	public TipActivity$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		TipActivity.onViewClicked_aroundBody0((TipActivity) state[0],(View) state[1],(JoinPoint) state[2]); 
		return null; 
	} 
}
