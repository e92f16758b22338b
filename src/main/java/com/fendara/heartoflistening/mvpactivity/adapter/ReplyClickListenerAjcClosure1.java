/*
 * Closure handed to SingleClickAspect for ReplyClickListener clicks. run ignores its argument and
 * calls onClick_aroundBody0 with the listener, view and join point captured at construction,
 * returning null because the body is void.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyClickListenerAjcClosure1 extends AroundClosure{
    public ReplyClickListenerAjcClosure1(Object[] args){
        super(args);
    }

    public Object run(Object[] args){
        Object[] state=this.state;
        ReplyClickListener.onClick_aroundBody0((ReplyClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
