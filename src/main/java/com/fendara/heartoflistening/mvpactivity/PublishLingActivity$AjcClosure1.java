/*
 * Holds the activity, the clicked view and its JoinPoint. When the advice proceeds, run calls
 * PublishLingActivity.onViewClicked_aroundBody0 with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishLingActivity$AjcClosure1 extends AroundClosure {
    public PublishLingActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishLingActivity.onViewClicked_aroundBody0((PublishLingActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
