/*
 * Carries the fragment, the clicked view and its join point in an array so the click aspect can
 * run the real click handling later; run unpacks them in that order and calls
 * onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchZongFragment$AjcClosure1 extends AroundClosure {
    public SearchZongFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchZongFragment.onViewClicked_aroundBody0((SearchZongFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
