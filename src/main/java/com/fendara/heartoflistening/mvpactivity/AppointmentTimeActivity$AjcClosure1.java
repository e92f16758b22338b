/*
 * Closure handed to SingleClickAspect's around advice: run unpacks the activity, view and join
 * point from state and calls the click body with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentTimeActivity$AjcClosure1 extends AroundClosure {
    public AppointmentTimeActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppointmentTimeActivity.onViewClicked_aroundBody0((AppointmentTimeActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
