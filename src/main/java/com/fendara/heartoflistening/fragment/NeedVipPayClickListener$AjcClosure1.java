/*
 * Holds a deferred call to NeedVipPayClickListener.onClickBody so that around advice can decide
 * whether to run it; the listener, dialog, view and join point travel in the state array.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NeedVipPayClickListener$AjcClosure1 extends AroundClosure {
    public NeedVipPayClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order of the state slots must match these casts, or run throws ClassCastException.
        NeedVipPayClickListener.onClickBody((NeedVipPayClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
