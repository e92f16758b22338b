/*
 * Closure for TestResultNewActivity's view clicks; run casts its three state slots to activity,
 * view and join point, calls handleViewClick, and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestResultNewActivity$ViewClickClosure extends AroundClosure {
    public TestResultNewActivity$ViewClickClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        TestResultNewActivity.handleViewClick((TestResultNewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
