/*
 * Carries a follow-button click into an AspectJ around-closure, so SingleClickAspect can run the
 * follow request.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConcernClickClosure extends AroundClosure {
    public ConcernClickClosure(Object[] closureState) {
        super(closureState);
    }

    /**
     * Unpacks the slots in the order onClick filled them: listener, view, then join point. Any
     * other order fails these casts.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConcernClickListener.addFan((ConcernClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
