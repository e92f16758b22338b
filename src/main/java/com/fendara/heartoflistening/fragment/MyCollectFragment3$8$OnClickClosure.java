/*
 * Carries the listener, dialog, clicked view and join point into the single-click aspect, and when
 * run passes them on to the dialog click body.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectFragment3$8$OnClickClosure extends AroundClosure {
    public MyCollectFragment3$8$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in MyCollectFragment3$8.onClick: listener,
        // dialog, view, join point.
        MyCollectFragment3$8.onClickBody((MyCollectFragment3$8) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
