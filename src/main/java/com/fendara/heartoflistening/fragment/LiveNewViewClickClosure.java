/*
 * Lets SingleClickAspect proceed with a click from LiveNewFragment: run unpacks the fragment, view
 * and join point from its state, calls onViewClickedBody, ignores args and returns null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveNewViewClickClosure extends AroundClosure {
    public LiveNewViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object thiz = state[0];
        Object v = state[1];
        Object jp = state[2];
        LiveNewFragment.onViewClickedBody((LiveNewFragment) thiz, (View) v, (JoinPoint) jp);
        return null;
    }
}
