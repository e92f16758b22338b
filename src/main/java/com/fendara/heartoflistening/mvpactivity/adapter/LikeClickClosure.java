/*
 * Carries a like-button click into an AspectJ around-closure, so SingleClickAspect can run the
 * like request.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeClickClosure extends AroundClosure{
    public LikeClickClosure(Object[] closureState) {
        super(closureState);
    }

    /**
     * Slot order must match LikeClickListener.onClick: listener, view, then join point. Otherwise
     * these casts fail.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        LikeClickListener.likeVideo((LikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
