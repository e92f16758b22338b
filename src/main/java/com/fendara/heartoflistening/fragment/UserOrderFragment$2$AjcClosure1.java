/*
 * The state array holds listener, view and join point in that order; run ignores its argument and
 * hands them to UserOrderFragment$2.onClick_aroundBody0.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserOrderFragment$2$AjcClosure1 extends AroundClosure {
    public UserOrderFragment$2$AjcClosure1(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserOrderFragment$2.onClick_aroundBody0((UserOrderFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
