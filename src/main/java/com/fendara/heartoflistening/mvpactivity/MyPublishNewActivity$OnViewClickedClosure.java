/*
 * Closure handed to the single-click around advice for MyPublishNewActivity's view clicks; run
 * casts its stored state to activity, view and join point, calls onViewClickedAroundBody, ignores
 * run's own args and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyPublishNewActivity$OnViewClickedClosure extends AroundClosure {
    public MyPublishNewActivity$OnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyPublishNewActivity.onViewClickedAroundBody((MyPublishNewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
