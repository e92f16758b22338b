/*
 * An around-closure for the video album button. Its state holds the listener, the view and the
 * join point, and run calls PickVideoClickListener.onClickBody with them, returning null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickVideoClickClosure extends AroundClosure {
    public PickVideoClickClosure (Object[] args ) {
        super(args);
    }
    public Object run( Object[] args) {
        Object[] state = this.state;
        PickVideoClickListener.onClickBody((PickVideoClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
