/*
 * Wraps the saved dialog, clicked view and join point for SingleClickAspect's around advice; when
 * the advice proceeds, run() dismisses the dialog through dismissDialog_aroundBody0 and returns
 * null.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.app.AlertDialog;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissDialogClosure extends AroundClosure {
    public DismissDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OnetoOneVideoActivity.dismissDialog_aroundBody0((AlertDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
