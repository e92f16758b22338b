/*
 * Lets SingleClickAspect run the go-home click body later: run ignores its argument and calls
 * GoHomeClickListener.onClick_aroundBody0 with the listener, view and join point saved at
 * construction, in that order.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoHomeClickListener$AjcClosure1 extends AroundClosure {
    public GoHomeClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.fendara.heartoflistening.fragment.GoHomeClickListener.onClick_aroundBody0((com.fendara.heartoflistening.fragment.GoHomeClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
