/*
 * Packs the album listener, clicked view and join point so the click aspect can later run its
 * body; run casts the three slots back in order.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShiMingActivity$4$AjcClosure1 extends AroundClosure {
    public ShiMingActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShiMingActivity$4.onClick_aroundBody0((ShiMingActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
