/*
 * Carries the array {activity, view, join point} for SingleClickAspect; run unpacks those three
 * slots in that order and calls the real click body with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserMyOrderActivity$AjcClosure1 extends AroundClosure {
    public UserMyOrderActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserMyOrderActivity.onViewClicked_aroundBody0((UserMyOrderActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
