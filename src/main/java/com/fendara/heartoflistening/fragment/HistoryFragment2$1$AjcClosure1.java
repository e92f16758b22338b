/*
 * Around-advice closure for the empty-view button click: its state array holds the listener, the
 * clicked view and the join point, and run passes them to the listener's static click body when
 * the aspect proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryFragment2$1$AjcClosure1 extends AroundClosure {
    public HistoryFragment2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HistoryFragment2$1.performOnClick((HistoryFragment2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
