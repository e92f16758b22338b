/*
 * Wraps the recharge dialog click so SingleClickAspect can decide whether it runs; run calls
 * ChargeDialogClickListener.onClickImpl with the captured state.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChargeDialogClickClosure extends AroundClosure {
    public ChargeDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            // The index order must match the args array built in
            // ChargeDialogClickListener.onClick.
            ChargeDialogClickListener.onClickImpl((ChargeDialogClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        }
        return null;
    }
}
