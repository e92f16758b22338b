/*
 * AspectJ around-closure for the activity's main click handler: when SingleClickAspect lets a
 * click proceed, run calls PublishHelpActivity.handleViewClick with the activity, view and join
 * point stored in state at indexes 0, 1 and 2.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishHelpActivity$AjcClosure1 extends AroundClosure {
    public PublishHelpActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishHelpActivity.handleViewClick((PublishHelpActivity)state[0], (View)state[1],
                (JoinPoint)state[2]);

        return null;
    }
}
