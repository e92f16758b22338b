/*
 * AspectJ around-closure for the album button: run unpacks the listener, view and join point from
 * state indexes 0, 1 and 2 and calls AlbumListener.handleClick with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishHelpActivity$AlbumListener$ClickClosure extends AroundClosure {
    public PublishHelpActivity$AlbumListener$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishHelpActivity$AlbumListener.handleClick((PublishHelpActivity$AlbumListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
