/*
 * Holds a deferred call to MemberPayClickListener.onClickBody so that around advice can decide
 * when, or whether, to run it; the four captured values travel in the state array given to the
 * constructor.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberPayClickListener$AjcClosure1 extends AroundClosure {
    public MemberPayClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 3 must hold the listener, dialog, view and join point in that order, or these
        // casts throw ClassCastException.
        MemberPayClickListener.onClickBody((MemberPayClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
