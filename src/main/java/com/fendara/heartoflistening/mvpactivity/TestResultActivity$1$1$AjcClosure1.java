package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments of one ad click as a state array, so SingleClickAspect can run the real
 * click body when its around advice proceeds.
 */
public class TestResultActivity$1$1$AjcClosure1 extends AroundClosure { 

    public TestResultActivity$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow the order built in onClick: listener, view, join point.
        TestResultActivity$1$1.onClick_aroundBody0((TestResultActivity$1$1) state[0], (View) state[1], (JoinPoint) state[2]); return null;
    }
}
