/*
 * Holds the listener, clicked view and join point in its state, and when SingleClickAspect
 * proceeds, run casts them back, calls GoHomeClickListener.onClick_aroundBody0 and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击监听的闭包
 * */
public class GoHomeClickClosure extends AroundClosure {
    public GoHomeClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GoHomeClickListener.onClick_aroundBody0((GoHomeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
