/*
 * Carries one click's state so the aspect can run the real click body later; run reads activity,
 * view and join point by the indexes onViewClicked packs them in.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XuanShangActivity$AjcClosure1 extends AroundClosure {
    public XuanShangActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        XuanShangActivity.onViewClicked_aroundBody0((XuanShangActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
