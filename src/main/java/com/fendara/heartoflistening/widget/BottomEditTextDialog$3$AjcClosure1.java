/*
 * Closure carrying a send click's listener, view and join point in its state array. When the
 * single-click aspect proceeds, run unpacks them in that order and executes the send body.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomEditTextDialog$3$AjcClosure1 extends AroundClosure {
   public BottomEditTextDialog$3$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BottomEditTextDialog$3 listener = (BottomEditTextDialog$3)state[0];
      View view = (View)state[1];
      JoinPoint point = (JoinPoint)state[2];
      BottomEditTextDialog$3.onClick_aroundBody0(listener, view, point);
      return null;
   }
}
