/*
 * Carries the arguments of a payment dialog click into SingleClickAspect. If the aspect lets the
 * click through, it replays them into the listener's real handler body.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipManangeActivity$4$AjcClosure1 extends AroundClosure {

    public VipManangeActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slots follow the array built in VipManangeActivity$4.onClick: listener, dialog,
        // clicked view, then join point.
        Object[] state = this.state;
        VipManangeActivity$4.onClick_aroundBody0((VipManangeActivity$4) state[0],
                (DialogPlus) state[1],
                (View) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
