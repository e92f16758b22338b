/*
 * Carries the activity, the tapped view and the JoinPoint of one onViewClicked call, so
 * SingleClickAspect can run the real dispatch in onViewClicked_aroundBody0 when it proceeds.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpDetailActivity$AjcClosure1 extends AroundClosure {
    public HelpDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelpDetailActivity.onViewClicked_aroundBody0((HelpDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
