/*
 * Carries the listener, the clicked view and its JoinPoint in state. When the advice proceeds, run
 * casts them in that order and calls PublishLingActivity$6.onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishLingActivity$6$AjcClosure1 extends AroundClosure {
    public PublishLingActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishLingActivity$6.onClick_aroundBody0((PublishLingActivity$6)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
