/*
 * Carries one confirm-dialog click into the around advice and, when run, calls the real handler.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayConfirmClosure extends AroundClosure {
    public PayConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        {
            // The casts follow the array order built in PayConfirmListener.onClick: listener,
            // dialog, view, join point.
            PayConfirmListener.handleConfirmClick((PayConfirmListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        }
        return null;
    }
}
