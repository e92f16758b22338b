/*
 * Carries the activity, view and join point to handleViewClick when the aspect runs it; run
 * unpacks the state in that order and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
    public OnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        AllVipActivity.handleViewClick((AllVipActivity)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
