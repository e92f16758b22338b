/*
 * Carries one intercepted dialog click: state holds the listener, dialog, view and join point, and
 * run passes them in that order to LivePlayNewActivity$14.onClickBody.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePlayNewActivity$14$AjcClosure1 extends AroundClosure {
    public LivePlayNewActivity$14$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is ignored and state is read instead; null is returned because
     * onClickBody is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        LivePlayNewActivity$14.onClickBody((LivePlayNewActivity$14) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
