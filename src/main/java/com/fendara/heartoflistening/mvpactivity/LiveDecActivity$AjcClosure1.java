/*
 * Closure for the activity's own onViewClicked. state holds the activity, the clicked View and the
 * JoinPoint, and run hands them to the static onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveDecActivity$AjcClosure1 extends AroundClosure {
    public LiveDecActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveDecActivity.onViewClicked_aroundBody0((LiveDecActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
