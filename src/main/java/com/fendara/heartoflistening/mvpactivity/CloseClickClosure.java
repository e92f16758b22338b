/*
 * Keeps a CloseButtonListener, the view and the join point as state; when SingleClickAspect
 * proceeds, run passes them to CloseButtonListener.handleClick and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public class CloseClickClosure extends AroundClosure {
	public CloseClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
        CloseButtonListener.handleClick((CloseButtonListener) state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
