/*
 * AspectJ around-closure for the coin icon in the reward dialog: run unpacks the listener, view
 * and join point from state indexes 0, 1 and 2 and calls LingtingListener.handleClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishHelpActivity$LingtingListener$ClickClosure extends AroundClosure {
    public PublishHelpActivity$LingtingListener$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishHelpActivity$LingtingListener.handleClick((PublishHelpActivity$LingtingListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
