/*
 * Carries activity, view and join point into an around advice; run passes them to
 * LiveBroadCastActivity.onViewClickedBody.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveBroadCastActivity$OnViewClickedClosure extends AroundClosure {
    public LiveBroadCastActivity$OnViewClickedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold activity, view and join point in that order, or these casts
        // fail.
        LiveBroadCastActivity.onViewClickedBody((LiveBroadCastActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
