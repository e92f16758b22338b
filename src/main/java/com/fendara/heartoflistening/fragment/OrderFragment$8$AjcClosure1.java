/*
 * Holds the listener, the clicked view and the join point in its state array. When
 * SingleClickAspect proceeds, it hands them to OrderFragment$8.onClick_aroundBody0; the run
 * arguments are ignored and null is returned.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderFragment$8$AjcClosure1 extends AroundClosure {
    public OrderFragment$8$AjcClosure1(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderFragment$8.onClick_aroundBody0((OrderFragment$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
