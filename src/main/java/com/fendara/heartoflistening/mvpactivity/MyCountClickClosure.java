/*
 * Carries one DialogPlus click through SingleClickAspect as an AspectJ around-closure. run unpacks
 * listener, dialog, clicked view and join point in the order MyCountClickListener.onClick stored
 * them, calls onClick_aroundBody0 and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCountClickClosure extends AroundClosure {

    public MyCountClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        MyCountClickListener.onClick_aroundBody0((MyCountClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
