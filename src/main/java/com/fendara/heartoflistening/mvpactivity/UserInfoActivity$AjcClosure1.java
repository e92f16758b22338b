/*
 * Holds the activity, the clicked view and the join point of a screen click so SingleClickAspect
 * can run the real handler. run ignores its args and passes the three stored values, in that
 * order, to UserInfoActivity.onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$AjcClosure1 extends AroundClosure {
    public UserInfoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoActivity.onClick_aroundBody0((UserInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
