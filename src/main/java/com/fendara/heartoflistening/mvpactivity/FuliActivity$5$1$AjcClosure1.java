/*
 * Keeps the dialog listener, dialog, clicked view and join point in its state array. When run, it
 * replays the dialog click body with them in that order and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FuliActivity$5$1$AjcClosure1 extends AroundClosure {
	public FuliActivity$5$1$AjcClosure1(java.lang.Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		// The casts depend on the order in which onClick filled the array.
		FuliActivity$5$1.onClick_aroundBody0((FuliActivity$5$1)state[0],(DialogPlus)state[1],(View)state[2],(JoinPoint)state[3]);
		return null;
	}
}
