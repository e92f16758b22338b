/*
 * Lets SingleClickAspect run the body of MyCollectFragment2$3.onClick: run ignores its argument
 * and unpacks the state array in the order onClick built it (listener, view, join point), then
 * calls onClickBody.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectFragment2$3$AjcClosure1 extends AroundClosure {
    public MyCollectFragment2$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCollectFragment2$3.onClickBody((MyCollectFragment2$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
