/*
 * Stores the listener, the tapped view and the join point captured by LingFragmentNew$4$1.onClick.
 * When SingleClickAspect runs the closure, it replays onClick_aroundBody0 with those saved values.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingFragmentNew$4$1$AjcClosure1 extends AroundClosure{
	public LingFragmentNew$4$1$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		LingFragmentNew$4$1.onClick_aroundBody0((LingFragmentNew$4$1) state[0],(View) state[1],(JoinPoint)state[2]);
		return null;
	}
}
