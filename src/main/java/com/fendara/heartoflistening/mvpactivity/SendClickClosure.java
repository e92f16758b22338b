/*
 * Runs SendClickListener.onClickBody when SingleClickAspect proceeds, taking listener, view and
 * join point from the state array in the order onClick builds it, and returns null because the
 * body is void.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 发送点击方法的切面闭包
 */
public class SendClickClosure extends AroundClosure {
    public SendClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyKefuActivity.SendClickListener.onClickBody((MyKefuActivity.SendClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
