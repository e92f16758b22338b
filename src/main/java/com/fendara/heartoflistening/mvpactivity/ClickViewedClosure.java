/*
 * Runs MyLingTingBiActivity.onClickViewedBody when SingleClickAspect proceeds, taking activity,
 * view and join point from the state array in that order.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 页面点击方法的切面闭包
 */
public class ClickViewedClosure extends AroundClosure {
    public ClickViewedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyLingTingBiActivity.onClickViewedBody((MyLingTingBiActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
