/*
 * Closure handed to SingleClickAspect: run unpacks the activity, view and join point that
 * onClickViewed stored in state and calls onClickViewed_aroundBody0 with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterActivity$AjcClosure1 extends AroundClosure {
    public RegisterActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterActivity.onClickViewed_aroundBody0((RegisterActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
