/*
 * Deferred call for HomeFragment clicks: SingleClickAspect invokes run, which casts the stored
 * fragment, view and join point and calls HomeFragment.onClickViewedBody.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragmentClosure extends AroundClosure {
	public HomeFragmentClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		HomeFragment.onClickViewedBody((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
