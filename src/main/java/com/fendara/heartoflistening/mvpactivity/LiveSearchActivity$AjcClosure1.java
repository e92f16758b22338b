/*
 * Carries the arguments of one onViewClicked call as an array of activity, view and join point, in
 * that order. run unpacks them to execute the click body and returns null because the body is
 * void.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveSearchActivity$AjcClosure1 extends AroundClosure {
    public LiveSearchActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveSearchActivity.onViewClicked_aroundBody0((LiveSearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
