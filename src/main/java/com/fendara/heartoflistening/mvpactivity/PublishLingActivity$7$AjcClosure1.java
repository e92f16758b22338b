/*
 * Unpacks the listener, view and JoinPoint from state when the advice proceeds, and calls
 * PublishLingActivity$7.onClick_aroundBody0 with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishLingActivity$7$AjcClosure1 extends AroundClosure {
    public PublishLingActivity$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishLingActivity$7.onClick_aroundBody0((PublishLingActivity$7)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
