/*
 * Holds the state array from ExitClickListener.onClick, so that SingleClickAspect can later run
 * the click body by calling run.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickListenerAjcClosure1 extends AroundClosure {
    public ExitClickListenerAjcClosure1(Object[] args) { super(args); }
    /**
     * Ignores args and reads the stored state; indices 0, 1 and 2 must be listener, view and join
     * point. Returns null because the body is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExitClickListener.onClick_aroundBody0((ExitClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
