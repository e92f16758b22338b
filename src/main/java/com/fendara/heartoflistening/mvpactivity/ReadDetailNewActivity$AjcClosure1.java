/*
 * Around-closure that SingleClickAspect calls to run the activity's click body. run reads the
 * activity, the clicked view and the join point from the state array, in the order onViewClicked
 * stored them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadDetailNewActivity$AjcClosure1 extends AroundClosure {
    public ReadDetailNewActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReadDetailNewActivity.onViewClickedBody((ReadDetailNewActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
