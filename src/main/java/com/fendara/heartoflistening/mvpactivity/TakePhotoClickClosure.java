/*
 * An around-closure for the image camera button. Its state holds the listener, the view and the
 * join point, and run calls TakePhotoClickListener.onClickBody with them, returning null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakePhotoClickClosure extends AroundClosure {
    public TakePhotoClickClosure (Object[] args ) {
        super(args);
    }
    public Object run( Object[] args) {
        Object[] state = this.state;
        TakePhotoClickListener.onClickBody((TakePhotoClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
