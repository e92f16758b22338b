/*
 * Holds the fragment, clicked view and join point packed by onViewClicked, in that order, so the
 * single-click aspect can later invoke the real click body through run.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragmentNew$AjcClosure1 extends AroundClosure {
    public HomeFragmentNew$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragmentNew.onViewClicked_aroundBody0((HomeFragmentNew) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
