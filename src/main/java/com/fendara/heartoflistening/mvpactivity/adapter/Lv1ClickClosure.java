/*
 * Carries a child-row click through SingleClickAspect. It unpacks the listener, view and join
 * point from its state and calls Lv1ClickListener's click body.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Lv1ClickClosure extends AroundClosure {
    public Lv1ClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Lv1ClickListener.onClick_aroundBody0((Lv1ClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
