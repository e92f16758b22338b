/*
 * Carries a MyCollectFragment2$7 click into SingleClickAspect: run ignores its argument and
 * unpacks the state array in the order onClick built it (listener, dialog, view, join point), then
 * calls onClickBody.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectFragment2$7$AjcClosure1 extends AroundClosure {
    public MyCollectFragment2$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCollectFragment2$7.onClickBody((MyCollectFragment2$7) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
