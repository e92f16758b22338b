/*
 * Holds the listener, the clicked view and the join point so the click aspect can run the
 * take-photo body later; run unpacks them by position.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShiMingActivity$3$AjcClosure1 extends AroundClosure {
    public ShiMingActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShiMingActivity$3.onClick_aroundBody0((ShiMingActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
