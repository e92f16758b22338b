/*
 * Carries the listener, the clicked view and the join point into the click aspect. When the aspect
 * proceeds, run takes them from state in that order and calls the listener's real click body.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveOnline2Adapter$1$AjcClosure1 extends AroundClosure {
    public LiveOnline2Adapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveOnline2Adapter$1.onClick_aroundBody0((LiveOnline2Adapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
