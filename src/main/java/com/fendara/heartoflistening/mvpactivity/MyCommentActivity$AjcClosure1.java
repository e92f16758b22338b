/*
 * Wraps the body of MyCommentActivity.onViewClicked so SingleClickAspect can choose whether to run
 * it. run unpacks activity, view and join point in the same order onViewClicked packed them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentActivity$AjcClosure1 extends AroundClosure{
      public MyCommentActivity$AjcClosure1(Object[] args) {
        super(args);
      }

      @Override
      public Object run(Object[] args) {
        Object[] state = this.state;
        MyCommentActivity.onViewClicked_aroundBody0(
                (MyCommentActivity) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
      }
    }
