/*
 * Wraps the back-click arguments so SingleClickAspect can run the click body later; run casts the
 * stored listener, view and join point and calls BackClickListener.onClickBody.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {

    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
