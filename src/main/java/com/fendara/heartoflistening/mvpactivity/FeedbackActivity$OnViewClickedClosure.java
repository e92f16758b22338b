/*
 * Carries activity, view and join point into an around advice; run passes them to
 * FeedbackActivity.handleViewClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackActivity$OnViewClickedClosure extends AroundClosure {
    public FeedbackActivity$OnViewClickedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold activity, view and join point in that order, or these casts
        // fail.
        FeedbackActivity.handleViewClick((FeedbackActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
