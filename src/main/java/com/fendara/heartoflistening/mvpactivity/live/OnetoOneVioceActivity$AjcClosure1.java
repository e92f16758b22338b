/*
 * An around-closure for onViewClicked. run takes the activity, the clicked view and the join point
 * out of state at indexes 0–2, where onViewClicked put them, and calls the body.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnetoOneVioceActivity$AjcClosure1 extends AroundClosure {
    public OnetoOneVioceActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        OnetoOneVioceActivity.onViewClicked_aroundBody0((OnetoOneVioceActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
