/*
 * Closure passed to SingleClickAspect for history dialog clicks; run ignores its argument array
 * and forwards the stored listener, dialog, view and join point to handleDialogClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryDialogListenerClosure1 extends AroundClosure {
    public HistoryDialogListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HistoryDialogListener.handleDialogClick((HistoryDialogListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
