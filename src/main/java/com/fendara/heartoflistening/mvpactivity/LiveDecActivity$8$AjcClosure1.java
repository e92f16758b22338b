/*
 * Closure for a click in the non-VIP dialog. state holds the LiveDecActivity$8 listener, the
 * DialogPlus, the clicked View and the JoinPoint, and run passes them in that order to
 * onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveDecActivity$8$AjcClosure1 extends AroundClosure {
    public LiveDecActivity$8$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveDecActivity$8 ajc$this = (LiveDecActivity$8) state[0];
        LiveDecActivity$8.onClick_aroundBody0(ajc$this, (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
