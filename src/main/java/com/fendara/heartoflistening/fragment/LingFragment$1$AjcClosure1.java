/*
 * Holds the click listener, the clicked view and the join point in its state array. This lets the
 * single-click aspect run the real click body later through run.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingFragment$1$AjcClosure1 extends AroundClosure {
    public LingFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LingFragment$1.onClick_aroundBody0((LingFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
