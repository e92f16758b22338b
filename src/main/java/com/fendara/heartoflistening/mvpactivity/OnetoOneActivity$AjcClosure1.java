/*
 * Holds the activity, clicked view and join point captured by OnetoOneActivity.onViewClicked. When
 * SingleClickAspect proceeds, run unpacks them in that order and calls onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnetoOneActivity$AjcClosure1 extends AroundClosure {
    public OnetoOneActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OnetoOneActivity.onViewClicked_aroundBody0((OnetoOneActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
