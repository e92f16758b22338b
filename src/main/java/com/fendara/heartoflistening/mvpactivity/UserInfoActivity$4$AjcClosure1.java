/*
 * Holds one dialog click's listener, dialog, view and join point so the single-click aspect can
 * run the real handler later. run ignores its own args and passes the four stored values, in that
 * order, to UserInfoActivity$4.onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$4$AjcClosure1 extends AroundClosure {
    public UserInfoActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoActivity$4.onClick_aroundBody0((UserInfoActivity$4) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
