/*
 * Carries a title click past SingleClickAspect: run unpacks the listener, view and join point
 * stored at construction, calls LiveNewTitleClickListener.onClickBody, ignores its args and
 * returns null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveNewTitleClickClosure extends AroundClosure {
    public LiveNewTitleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object thiz = state[0];
        Object v = state[1];
        Object jp = state[2];
        LiveNewTitleClickListener.onClickBody((LiveNewTitleClickListener) thiz, (View) v, (JoinPoint) jp);
        return null;
    }
}
