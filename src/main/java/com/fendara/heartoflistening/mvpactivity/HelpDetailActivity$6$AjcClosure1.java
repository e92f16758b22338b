/*
 * Holds the arguments of one HelpDetailActivity$6.onClick call so SingleClickAspect can run that
 * click's handling later; run ignores its own args and unpacks the four stored values by position.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpDetailActivity$6$AjcClosure1 extends AroundClosure {
    public HelpDetailActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelpDetailActivity$6.onClick_aroundBody0((HelpDetailActivity$6) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
