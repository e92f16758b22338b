/*
 * Holds the array built in MyCollectFragment1$3.onClick so the aspect can run the click body
 * later. run ignores its argument and unpacks the listener, view and join point from state.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectFragment1$3$AjcClosure1 extends AroundClosure{
    public MyCollectFragment1$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCollectFragment1$3.onClickBody((MyCollectFragment1$3) state[0], (View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
