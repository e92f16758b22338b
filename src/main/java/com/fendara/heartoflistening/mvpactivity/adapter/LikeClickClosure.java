package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the deferred like action so SingleClickAspect can run it.
 */
public class LikeClickClosure extends AroundClosure{
    public LikeClickClosure(Object[] closureState) {
        super(closureState);
    }

    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        // State order is set by LikeClickListener.onClick: listener, view, join point.
        LikeClickListener.likeVideo((LikeClickListener) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
        return null;
    }
}
