/*
 * Closure passed to SingleClickAspect for tab title clicks; run ignores its argument array and
 * calls handleItemClick with the stored listener, view and join point.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleClickListenerClosure1 extends AroundClosure {
    public TitleClickListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TitleClickListener.handleItemClick((TitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
