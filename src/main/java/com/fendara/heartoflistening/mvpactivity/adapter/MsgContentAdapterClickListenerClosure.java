/*
 * Carries the state packed by MsgContentAdapterClickListener.onClick and calls onClickAroundBody
 * when SingleClickAspect lets the click run.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MsgContentAdapterClickListenerClosure extends AroundClosure {
    public MsgContentAdapterClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MsgContentAdapterClickListener.onClickAroundBody((MsgContentAdapterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
