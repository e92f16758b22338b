/*
 * Carries a group-row click through SingleClickAspect. It unpacks the listener, view and join
 * point from its state and calls Lv0ClickListener's click body.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Lv0ClickClosure extends AroundClosure {
    public Lv0ClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Lv0ClickListener.onClick_aroundBody0((Lv0ClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
