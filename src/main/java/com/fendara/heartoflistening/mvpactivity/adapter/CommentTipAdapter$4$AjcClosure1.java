/*
 * Carries the listener, view and join point in an AroundClosure so the single-click aspect can run
 * the click body. run unpacks that state in the same order and calls onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentTipAdapter$4$AjcClosure1 extends AroundClosure {
   public CommentTipAdapter$4$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] closureState = this.state;
      CommentTipAdapter$4.onClick_aroundBody0((CommentTipAdapter$4)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
