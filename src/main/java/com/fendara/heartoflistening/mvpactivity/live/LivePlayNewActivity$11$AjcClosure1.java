/*
 * Carries one intercepted dialog click: the state array holds the listener, dialog, view and join
 * point, and run calls LivePlayNewActivity$11.onClickBody with them cast back in that same order.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePlayNewActivity$11$AjcClosure1 extends AroundClosure {
    public LivePlayNewActivity$11$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is not read; only the state captured at construction is used, and null is
     * returned because onClickBody returns nothing.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        LivePlayNewActivity$11.onClickBody((LivePlayNewActivity$11) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
