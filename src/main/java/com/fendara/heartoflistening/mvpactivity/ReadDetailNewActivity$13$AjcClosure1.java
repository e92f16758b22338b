/*
 * Around-closure that lets SingleClickAspect run the pay dialog's click body. The state array
 * holds the listener, dialog, view and join point in the order ReadDetailNewActivity$13.onClick
 * packs them, and run reads them back by position.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadDetailNewActivity$13$AjcClosure1 extends AroundClosure {
    public ReadDetailNewActivity$13$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReadDetailNewActivity$13.onClickBody((ReadDetailNewActivity$13)state[0], (DialogPlus)state[1], (View)state[2], (JoinPoint)state[3]);
        return null;
    }
}
