/*
 * A closure handed to SingleClickAspect by BindActivity.onViewClicked. run unpacks the activity
 * and join point from state and calls handleViewClicked, ignoring args and returning null.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindActivityViewClickedClosure extends AroundClosure {
    public BindActivityViewClickedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        BindActivity.handleViewClicked((BindActivity)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
