/*
 * Carries the activity, the clicked View and a join point in its state array; when
 * SingleClickAspect's around advice proceeds, run casts them back in that order, invokes
 * onViewClicked's body and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyOrderActivity$AjcClosure1 extends AroundClosure {
    public MyOrderActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyOrderActivity.onViewClicked_aroundBody0((MyOrderActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
