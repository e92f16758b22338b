/*
 * Around-closure for the comment, like and share clicks. run unpacks the activity, the clicked
 * view and the join point from its state, calls DecompressionDetailActivity.onClickViewedBody and
 * returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewedClosure extends AroundClosure {
    public ViewedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DecompressionDetailActivity.onClickViewedBody((DecompressionDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
