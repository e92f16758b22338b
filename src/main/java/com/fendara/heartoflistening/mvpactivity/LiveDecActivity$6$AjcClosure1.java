/*
 * Closure for a click in the open-VIP dialog. state holds the LiveDecActivity$6 listener, the
 * DialogPlus, the clicked View and the JoinPoint, and run passes them in that order to
 * onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveDecActivity$6$AjcClosure1 extends AroundClosure {
    public LiveDecActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveDecActivity$6 ajc$this = (LiveDecActivity$6) state[0];
        LiveDecActivity$6.onClick_aroundBody0(ajc$this, (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
