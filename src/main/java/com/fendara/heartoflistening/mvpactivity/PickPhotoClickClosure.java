/*
 * An around-closure for the image album button. Its state holds the listener, the view and the
 * join point, and run calls PickPhotoClickListener.onClickBody with them, returning null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickPhotoClickClosure extends AroundClosure {
    public PickPhotoClickClosure (Object[] args ) {
        super(args);
    }
    public Object run( Object[] args) {
        Object[] state = this.state;
        PickPhotoClickListener.onClickBody((PickPhotoClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
