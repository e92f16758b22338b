/*
 * Carries one dialog click through SingleClickAspect as an AspectJ around-closure. run reads the
 * state array in the order CancelClickListener.onClick packed it (listener, dialog, boxed button
 * index, join point), calls onClick_aroundBody0 and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CancelClickClosure extends AroundClosure {

    public CancelClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        CancelClickListener.onClick_aroundBody0((CancelClickListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
