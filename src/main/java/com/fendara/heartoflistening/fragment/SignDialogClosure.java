/*
 * Closure that SingleClickAspect invokes for a sign-in dialog click. run unpacks the listener,
 * dialog, view and join point from state in that order and calls
 * SignDialogClickListener.onClickAroundBody.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignDialogClosure extends AroundClosure {
    public SignDialogClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SignDialogClickListener.onClickAroundBody((SignDialogClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
