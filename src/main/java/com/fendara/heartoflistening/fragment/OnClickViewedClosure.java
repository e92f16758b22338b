/*
 * Adapter that SingleClickAspect calls to run MineFragment's click body. run unpacks the fragment,
 * view and join point that onClickViewed packed into state, in that order, calls
 * onClickViewedAroundBody, and ignores args.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickViewedClosure extends AroundClosure {
    public OnClickViewedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
       MineFragment.onClickViewedAroundBody((MineFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
