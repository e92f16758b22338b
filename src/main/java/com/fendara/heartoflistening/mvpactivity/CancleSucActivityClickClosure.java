/*
 * A closure given to SingleClickAspect by CancleSucActivity.onViewClicked. run unpacks the
 * activity, view and join point from state, calls handleViewClicked, ignores args and returns
 * null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancleSucActivityClickClosure extends AroundClosure {
    public CancleSucActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CancleSucActivity.handleViewClicked((CancleSucActivity)this.state[0],
                (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
