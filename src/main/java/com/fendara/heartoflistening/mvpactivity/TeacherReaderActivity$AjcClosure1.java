/*
 * Carries the activity and its JoinPoint so that SingleClickAspect can run the back-click body,
 * onViewClickedAround, when it lets a click through.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherReaderActivity$AjcClosure1 extends AroundClosure {
    public TeacherReaderActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed in are ignored; the activity is taken from index 0 and the JoinPoint
        // from index 1, the order onViewClicked uses.
        Object[] state = this.state;
        TeacherReaderActivity.onViewClickedAround((TeacherReaderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
