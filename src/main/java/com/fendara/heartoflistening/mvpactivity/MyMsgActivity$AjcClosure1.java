/*
 * Lets SingleClickAspect run a held MyMsgActivity.onViewClicked: run takes the activity, view and
 * join point from state, in the order onViewClicked stored them, and calls
 * onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyMsgActivity$AjcClosure1 extends AroundClosure {
    public MyMsgActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyMsgActivity ajc$this = (MyMsgActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        MyMsgActivity.onViewClicked_aroundBody0(ajc$this, view, joinPoint);
        return null;
    }
}
