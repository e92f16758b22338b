/*
 * Packs a click listener, a View and a join point into its state array; when the around advice
 * proceeds, run unpacks them in that order, calls the listener's click body and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyNewsActivity$2$AjcClosure1 extends AroundClosure {
    public MyNewsActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyNewsActivity$2.onClick_aroundBody0((MyNewsActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
