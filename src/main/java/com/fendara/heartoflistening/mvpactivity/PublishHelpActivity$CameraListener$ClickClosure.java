/*
 * AspectJ around-closure for the camera button: run unpacks the listener, view and join point from
 * state indexes 0, 1 and 2 and calls CameraListener.handleClick with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishHelpActivity$CameraListener$ClickClosure extends AroundClosure {
    public PublishHelpActivity$CameraListener$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishHelpActivity$CameraListener.handleClick((PublishHelpActivity$CameraListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
