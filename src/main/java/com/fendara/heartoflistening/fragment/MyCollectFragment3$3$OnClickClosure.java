/*
 * Carries the listener, the clicked view and the join point into the single-click aspect, and when
 * run calls the real click body with them.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectFragment3$3$OnClickClosure extends AroundClosure {
    public MyCollectFragment3$3$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in MyCollectFragment3$3.onClick: listener,
        // view, join point.
        MyCollectFragment3$3.onClickBody((MyCollectFragment3$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
