/*
 * Around-advice closure for the delete dialog click: its state array carries the listener, the
 * DialogPlus, the clicked view and the join point, and run passes them in that order to the
 * listener's static click body.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryFragment2$4$AjcClosure1 extends AroundClosure {
    public HistoryFragment2$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HistoryFragment2$4.performOnClick((HistoryFragment2$4) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
