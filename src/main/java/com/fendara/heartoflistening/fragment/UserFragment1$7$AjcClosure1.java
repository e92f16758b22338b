/*
 * Holds the listener, dialog, clicked view and join point in its state array, and run passes them
 * in that order to UserFragment1$7.onClickAround, returning null because that handler returns
 * nothing.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("unchecked")
public class UserFragment1$7$AjcClosure1 extends AroundClosure {
	public UserFragment1$7$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		UserFragment1$7.onClickAround((UserFragment1$7)state[0],(DialogPlus)state[1],(View)state[2],(JoinPoint)state[3]);
		return null;
	}
}
