/*
 * Keeps a BackClickListener, the clicked view and the join point as state; when SingleClickAspect
 * proceeds, run passes them to BackClickListener.handleClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public class BackClickClosure extends AroundClosure {
	public BackClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener) state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
