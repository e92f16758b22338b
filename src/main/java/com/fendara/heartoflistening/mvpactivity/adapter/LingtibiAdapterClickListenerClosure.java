/*
 * Carries the listener, view and join point packed by LingtibiAdapterClickListener.onClick and
 * calls onClickAroundBody when SingleClickAspect runs it.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingtibiAdapterClickListenerClosure extends AroundClosure {
    public LingtibiAdapterClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LingtibiAdapterClickListener.onClickAroundBody((LingtibiAdapterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
