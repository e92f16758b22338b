/*
 * Adapts a delete-dialog click to the closure the aspect runs. run ignores its argument and calls
 * MyCollectFragment1$7.onClickBody with the listener, dialog, view and join point stored in state,
 * in that order.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectFragment1$7$AjcClosure1 extends AroundClosure{
    public MyCollectFragment1$7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCollectFragment1$7.onClickBody((MyCollectFragment1$7) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3] );
        return null;
    }
}
