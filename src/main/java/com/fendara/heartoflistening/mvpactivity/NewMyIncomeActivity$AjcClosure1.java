/*
 * Carries the click state array for the around advice; run unpacks it as activity, view and join
 * point, in that order, and calls handleViewClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewMyIncomeActivity$AjcClosure1 extends AroundClosure {
    public NewMyIncomeActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        NewMyIncomeActivity.handleViewClick((NewMyIncomeActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
