/*
 * Stores the arguments of one HelpDetailActivity$8.onClick call for SingleClickAspect to run
 * later; run unboxes the stored index with Conversions.intValue before calling
 * onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HelpDetailActivity$8$AjcClosure1 extends AroundClosure {
    public HelpDetailActivity$8$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelpDetailActivity$8.onClick_aroundBody0((HelpDetailActivity$8) state[0], (String) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
