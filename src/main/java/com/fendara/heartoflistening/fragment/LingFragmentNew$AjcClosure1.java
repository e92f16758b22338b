/*
 * Stores the fragment, the tapped view and the join point captured by onViewClicked. When
 * SingleClickAspect runs it, the closure calls onViewClicked_aroundBody0 with those values to
 * perform the tap's action.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingFragmentNew$AjcClosure1 extends AroundClosure{
	public LingFragmentNew$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		LingFragmentNew.onViewClicked_aroundBody0((LingFragmentNew) state[0],(View) state[1],(JoinPoint)state[2]);
		return null;
	}
}
