/*
 * A closure handed to SingleClickAspect. When the aspect proceeds, run unpacks the activity, view
 * and join point that BindActivity.onClickViewed stored, and calls handleClickViewed.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindActivityClickClosure extends AroundClosure {
    public BindActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        BindActivity.handleClickViewed((BindActivity)this.state[0],
                (View)this.state[1], (JoinPoint)this.state[2]);
        // The args parameter is ignored, and null is returned because the handler returns nothing.
        return null;
    }
}
