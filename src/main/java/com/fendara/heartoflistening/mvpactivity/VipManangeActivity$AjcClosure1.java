/*
 * Packs an activity click for SingleClickAspect. If the aspect proceeds, it runs
 * VipManangeActivity.onViewClicked_aroundBody0 with the stored activity, view and join point.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipManangeActivity$AjcClosure1 extends AroundClosure {

    public VipManangeActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VipManangeActivity.onViewClicked_aroundBody0((VipManangeActivity) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
