/*
 * Carries the state packed by LingTipAdapterClickListener.onClick and unpacks it to call
 * onClickAroundBody when SingleClickAspect proceeds.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingTipAdapterClickListenerClosure extends AroundClosure {
    public LingTipAdapterClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LingTipAdapterClickListener.onClickAroundBody((LingTipAdapterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
