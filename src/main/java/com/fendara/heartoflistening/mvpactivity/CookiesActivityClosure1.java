/*
 * Closure passed to SingleClickAspect for CookiesActivity clicks; run ignores its argument array
 * and calls handleViewClick with the activity, view and join point stored at construction.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CookiesActivityClosure1 extends AroundClosure {
    public CookiesActivityClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CookiesActivity.handleViewClick((CookiesActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
