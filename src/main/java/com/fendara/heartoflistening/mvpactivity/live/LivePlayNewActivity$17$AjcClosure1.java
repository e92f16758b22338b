/*
 * Holds one intercepted view click: state holds the listener, view and join point, and run passes
 * them in that order to LivePlayNewActivity$17.onClickBody.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePlayNewActivity$17$AjcClosure1 extends AroundClosure {
    public LivePlayNewActivity$17$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is not used; the call is built from state, and null is returned since the
     * body is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        LivePlayNewActivity$17.onClickBody((LivePlayNewActivity$17) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
