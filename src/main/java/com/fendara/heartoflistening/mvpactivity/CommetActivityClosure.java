/*
 * Carries the activity, clicked view and join point for one click. When SingleClickAspect
 * proceeds, run hands them to CommetActivity.onClickViewedBody and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommetActivityClosure extends AroundClosure {
    public CommetActivityClosure(Object[] state){
        super(state); 
    }
    
    @Override public Object run(Object[] params) {
        Object[] state = this.state;
        CommetActivity.onClickViewedBody((CommetActivity)state[0], (View)state[1], (JoinPoint)state[2]);  
        return null;
    }
}
