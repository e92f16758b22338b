/*
 * Holds {activity, view, join point} for SingleClickAspect; run takes the three slots back out in
 * that order and calls the share screen's real click body.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserShareActivity$AjcClosure1 extends AroundClosure {
    public UserShareActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserShareActivity.onViewClicked_aroundBody0((UserShareActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
