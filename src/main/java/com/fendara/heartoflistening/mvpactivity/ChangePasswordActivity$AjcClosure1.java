/*
 * Around-closure that runs the real click body: run takes the activity, clicked view and join
 * point from state and calls onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChangePasswordActivity$AjcClosure1 extends AroundClosure {
    public ChangePasswordActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the array order {this, view, point} built in onViewClicked.
        ChangePasswordActivity.onViewClicked_aroundBody0((ChangePasswordActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
