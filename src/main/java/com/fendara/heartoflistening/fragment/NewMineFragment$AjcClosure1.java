package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewMineFragment$AjcClosure1 extends AroundClosure {
    public NewMineFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        NewMineFragment.handleViewClick((NewMineFragment)state[0], (View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
