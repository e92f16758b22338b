/*
 * Holds the activity, view and join point captured for one back-button click. When
 * SingleClickAspect proceeds, run passes them to CommentShowActivity.onViewClickedBody and returns
 * null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentShowActivityClosure extends AroundClosure {
    public CommentShowActivityClosure(Object[] state){
        super(state); 
    }
    
    @Override public Object run(Object[] params) {
        Object[] state = this.state;
        CommentShowActivity.onViewClickedBody((CommentShowActivity)state[0], (View)state[1], (JoinPoint)state[2]);  
        return null;
    }
}
