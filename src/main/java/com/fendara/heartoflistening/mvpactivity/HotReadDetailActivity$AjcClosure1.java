/*
 * Carries the activity, the clicked view and the join point saved by
 * HotReadDetailActivity.onViewClicked. run hands them to onViewClicked_aroundBody0, which holds
 * the click switch, and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotReadDetailActivity$AjcClosure1 extends AroundClosure {
    public HotReadDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HotReadDetailActivity.onViewClicked_aroundBody0(((HotReadDetailActivity) state[0]), (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
