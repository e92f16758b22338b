/*
 * Holds the state array built in TimeClickListener.onClick. When run, it unpacks that array in the
 * same order (listener, view, join point) to invoke handleClick, and returns null because the
 * click is void.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TimeClickListenerClosure extends AroundClosure {
    public TimeClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ajc$this_) {
        Object[] ajc$state = this.state;
        TimeClickListener.handleClick((TimeClickListener) ajc$state[0], (View) ajc$state[1], (JoinPoint) ajc$state[2]);
        return null;
    }
}
