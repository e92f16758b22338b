/*
 * Wraps the body of the price dialog's click handler so that SingleClickAspect can run it as
 * AspectJ around advice. run unpacks the state array in the order onClick filled it (listener,
 * dialog, view, join point) and calls onClickBody.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XinliTest2NewActivity$8$AjcClosure1 extends AroundClosure {
    public XinliTest2NewActivity$8$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] outerState) {
        Object[] state = this.state;
        XinliTest2NewActivity$8.onClickBody((XinliTest2NewActivity$8) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
