/*
 * Closure handed to the single-click aspect: its state array holds the activity, the clicked view
 * and the join point, and run replays the click body with them, returning null because that body
 * is void.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluateActivity$AjcClosure1 extends AroundClosure {
    public EvaluateActivity$AjcClosure1(Object[] args) {
        super(args);    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EvaluateActivity.onViewClicked_aroundBody0((EvaluateActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
