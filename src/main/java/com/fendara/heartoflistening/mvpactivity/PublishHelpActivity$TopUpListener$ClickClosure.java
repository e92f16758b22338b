/*
 * AspectJ around-closure for the top-up text in the reward dialog: run unpacks the listener, view
 * and join point from state indexes 0, 1 and 2 and calls TopUpListener.handleClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishHelpActivity$TopUpListener$ClickClosure extends AroundClosure {
    public PublishHelpActivity$TopUpListener$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishHelpActivity$TopUpListener.handleClick((PublishHelpActivity$TopUpListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
