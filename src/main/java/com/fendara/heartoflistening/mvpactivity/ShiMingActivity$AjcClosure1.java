/*
 * Carries the activity, the clicked view and the join point for onClickViewed, so the click aspect
 * can later invoke the real click body through run.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShiMingActivity$AjcClosure1 extends AroundClosure {
    public ShiMingActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShiMingActivity.onClickViewed_aroundBody0((ShiMingActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
