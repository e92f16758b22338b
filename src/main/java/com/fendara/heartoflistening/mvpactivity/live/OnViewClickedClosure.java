/*
 * Carries the activity, clicked view and join point into SingleClickAspect's around advice; when
 * it proceeds, run() unpacks that state in order and calls onViewClicked_aroundBody0, returning
 * null.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
    public OnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OnetoOneVideoActivity.onViewClicked_aroundBody0((OnetoOneVideoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
