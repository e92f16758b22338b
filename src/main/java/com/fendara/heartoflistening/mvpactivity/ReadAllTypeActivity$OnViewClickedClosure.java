/*
 * Runs ReadAllTypeActivity.onViewClicked_aroundBody0 when the single-click advice proceeds,
 * casting its stored state to activity, view and join point in that slot order; run's own args are
 * not read and the result is always null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Aspect Closure Class for Advice cn.leo.click.SingleClickAspect cn.leo.click.SingleClickAspect.aroundJoinPoint
public class ReadAllTypeActivity$OnViewClickedClosure extends AroundClosure {
	public ReadAllTypeActivity$OnViewClickedClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ReadAllTypeActivity.onViewClicked_aroundBody0((ReadAllTypeActivity) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
