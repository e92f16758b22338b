/*
 * Closure for SysMsgActivity's view clicks; its state has two slots, activity then join point,
 * with no view, and run passes them to onViewClicked_aroundBody0 and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SysMsgActivity$ViewClickedClosure extends AroundClosure {
    public SysMsgActivity$ViewClickedClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SysMsgActivity.onViewClicked_aroundBody0((SysMsgActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
