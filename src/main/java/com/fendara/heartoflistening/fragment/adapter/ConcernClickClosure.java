/*
 * Holds the listener, the clicked view and the join point as the state of an AspectJ around
 * closure.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConcernClickClosure extends AroundClosure {
    public ConcernClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cast order must match the array built in ConcernClickListener.onClick: listener,
        // view, join point.
        ConcernClickListener.handleClick((ConcernClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
