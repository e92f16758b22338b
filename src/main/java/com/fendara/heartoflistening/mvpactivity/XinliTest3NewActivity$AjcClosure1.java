/*
 * Packs one onClickViewed call for the single-click aspect; run unpacks the stored state as
 * activity, view and join point, in that order, and calls onClickViewed_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XinliTest3NewActivity$AjcClosure1 extends AroundClosure {
    public XinliTest3NewActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        XinliTest3NewActivity.onClickViewed_aroundBody0((XinliTest3NewActivity)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}
