/*
 * Carries the arguments of one click on the quiz activity into AspectJ's around advice and, when
 * run, calls the activity's static click body with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XinliTest3Activity$AjcClosure1 extends AroundClosure {

    public XinliTest3Activity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is filled as {activity, view, join point}; the casts below depend on
        // exactly that order, and null is returned because the body is void.
        Object[] state = this.state;
        { XinliTest3Activity.onClickViewedBody((XinliTest3Activity) state[0], (View) state[1], (JoinPoint) state[2]); return null; }
    }

}
