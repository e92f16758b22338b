/*
 * Holds one MyMsgActivity$6 dialog click for SingleClickAspect: run unpacks the listener, dialog,
 * view and join point from state in the order onClick stored them and calls onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyMsgActivity$6$AjcClosure1 extends AroundClosure {
    public MyMsgActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyMsgActivity$6 ajc$this = (MyMsgActivity$6) state[0];
        DialogPlus dialog = (DialogPlus) state[1];
        View view = (View) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        MyMsgActivity$6.onClick_aroundBody0(ajc$this, dialog, view, joinPoint);
        return null;
    }
}
