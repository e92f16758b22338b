/*
 * Lets SingleClickAspect run NewMyCountActivity's click body; run casts the captured activity,
 * view and join point back and calls onViewClickedImpl.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickedClosure extends AroundClosure {
    public ViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            NewMyCountActivity.onViewClickedImpl((NewMyCountActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
