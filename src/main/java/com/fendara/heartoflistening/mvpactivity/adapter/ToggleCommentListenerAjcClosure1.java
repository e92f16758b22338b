/*
 * Closure given to SingleClickAspect for ToggleCommentListener clicks. run ignores its parameter,
 * calls onClick_aroundBody0 with the listener, view and join point stored at construction, and
 * returns null.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToggleCommentListenerAjcClosure1 extends AroundClosure {
    public ToggleCommentListenerAjcClosure1(Object[] args){
        super(args);
    }

    public Object run(Object[] args){
        Object[] state=this.state;
        ToggleCommentListener.onClick_aroundBody0((ToggleCommentListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
