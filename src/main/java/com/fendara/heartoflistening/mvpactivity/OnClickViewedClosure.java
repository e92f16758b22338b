/*
 * An AspectJ around-closure for onClickViewed. Its state holds the activity, the view and the join
 * point, and run calls FabuJianyaActivity.onClickViewedBody with them, returning null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickViewedClosure extends AroundClosure {
    public OnClickViewedClosure ( Object[] args ) {
        super(args);
    }
    public Object run( Object[] args ) {
        Object[] state = this.state;
        FabuJianyaActivity.onClickViewedBody((FabuJianyaActivity) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
