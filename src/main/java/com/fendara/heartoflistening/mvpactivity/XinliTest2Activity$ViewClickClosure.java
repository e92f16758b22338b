/*
 * Closure for XinliTest2Activity's view clicks; run casts its stored state to activity, view and
 * join point, calls handleViewClick, ignores run's own args and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XinliTest2Activity$ViewClickClosure extends AroundClosure {
    public XinliTest2Activity$ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        {
            XinliTest2Activity.handleViewClick((XinliTest2Activity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
