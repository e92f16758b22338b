/*
 * Carries the activity, view and join point captured by PaySucActivity.onViewClicked. When
 * SingleClickAspect proceeds, run casts them in that order and calls onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaySucActivity$AjcClosure1 extends AroundClosure {
    public PaySucActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PaySucActivity.onViewClicked_aroundBody0((PaySucActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
