/*
 * Closure used by XinliTest2NewActivity.onViewClicked so that SingleClickAspect can decide when to
 * call onViewClickedBody. run reads the state array as activity, view and join point, the order
 * onViewClicked builds it in.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XinliTest2NewActivity$AjcClosure1 extends AroundClosure {
    public XinliTest2NewActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] outerState) {
        Object[] state = this.state;
        XinliTest2NewActivity.onViewClickedBody((XinliTest2NewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
