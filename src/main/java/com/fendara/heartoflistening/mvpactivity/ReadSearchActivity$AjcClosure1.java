/*
 * Holds the click arguments in state. When the aspect proceeds, it unpacks them as activity, view
 * and join point, runs onViewClicked_aroundBody0, and returns null because that body is void.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadSearchActivity$AjcClosure1 extends AroundClosure {
    public ReadSearchActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReadSearchActivity.onViewClicked_aroundBody0((ReadSearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
