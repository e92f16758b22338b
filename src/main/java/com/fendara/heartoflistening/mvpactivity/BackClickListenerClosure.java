/*
 * Around-closure that, when run, takes the back-click listener, clicked view and join point from
 * its stored state and passes them to DecompressionDetailActivity$BackClickListener.onClickBody.
 * It ignores run's own arguments and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListenerClosure extends AroundClosure {
    public BackClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DecompressionDetailActivity$BackClickListener.onClickBody((DecompressionDetailActivity$BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
