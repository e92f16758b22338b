/*
 * Closure given to SingleClickAspect for ViewAllClickListener clicks. run ignores its parameter,
 * calls onClick_aroundBody0 with the listener, view and join point captured at construction, and
 * returns null.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewAllClickListenerAjcClosure1 extends AroundClosure {
    public ViewAllClickListenerAjcClosure1(Object[] args){
        super(args);
    }

    public Object run(Object[] args){
        Object[] state=this.state;
        ViewAllClickListener.onClick_aroundBody0((ViewAllClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
