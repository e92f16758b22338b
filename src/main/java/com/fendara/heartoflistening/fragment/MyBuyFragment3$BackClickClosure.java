package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries listener, view and join point into the around advice. run hands them to
 * MyBuyFragment3$BackClickListener.onClickBody.
 */
public class MyBuyFragment3$BackClickClosure extends AroundClosure {
    public MyBuyFragment3$BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyBuyFragment3$BackClickListener.onClickBody((MyBuyFragment3$BackClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
