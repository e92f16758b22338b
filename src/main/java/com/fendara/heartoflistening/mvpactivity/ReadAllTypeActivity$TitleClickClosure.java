/*
 * When the advice proceeds, hands stored state slots 0, 1 and 2 to
 * ReadAllTypeActivity$TitleClickListener.onClick_aroundBody0 as listener, view and join point,
 * which moves the pager; run's args are ignored and it returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Aspect Closure Class for Advice cn.leo.click.SingleClickAspect cn.leo.click.SingleClickAspect.aroundJoinPoint
public class ReadAllTypeActivity$TitleClickClosure extends AroundClosure {
	public ReadAllTypeActivity$TitleClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ReadAllTypeActivity$TitleClickListener.onClick_aroundBody0((ReadAllTypeActivity$TitleClickListener) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
