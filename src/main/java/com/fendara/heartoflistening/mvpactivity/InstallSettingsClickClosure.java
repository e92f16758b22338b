/*
 * Carries one dialog click through SingleClickAspect as an AspectJ around-closure. run unpacks the
 * state array that InstallSettingsClickListener.onClick filled (listener, dialog, boxed button
 * index, join point), calls onClick_aroundBody0 and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InstallSettingsClickClosure extends AroundClosure {

    public InstallSettingsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        InstallSettingsClickListener.onClick_aroundBody0((InstallSettingsClickListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
