package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds one onClickViewed call's activity, view and join point, so SingleClickAspect can run
 * onClickViewed_aroundBody0 when its around advice proceeds.
 */
public class TestResultActivity$AjcClosure1 extends AroundClosure { 

    public TestResultActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order matches the args array built in onClickViewed.
        TestResultActivity.onClickViewed_aroundBody0((TestResultActivity) state[0], (View) state[1], (JoinPoint) state[2]); return null;
    }
}
