/*
 * Carries the delete-dialog click state for SingleClickAspect. run casts the four stored values in
 * the order DeleteClickListener.onClick packed them, calls DeleteClickListener.onClickBody, and
 * returns null because the body is void.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickClosure extends AroundClosure {
    public DeleteClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteClickListener.onClickBody((DeleteClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);

        return null;
    }
}
