/*
 * Lets SingleClickAspect run the delete-dialog click body later: run ignores its argument and
 * calls onClick_aroundBody0 with the state saved at construction.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteItemClickListener$AjcClosure1 extends AroundClosure {
    public DeleteItemClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The index order must match the array built in DeleteItemClickListener.onClick: listener,
        // dialog, view, join point.
        com.fendara.heartoflistening.fragment.DeleteItemClickListener.onClick_aroundBody0((com.fendara.heartoflistening.fragment.DeleteItemClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
