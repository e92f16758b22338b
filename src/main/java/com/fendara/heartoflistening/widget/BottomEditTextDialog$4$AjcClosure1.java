/*
 * Closure holding a secret-toggle click's listener, view and join point in its state array. When
 * the single-click aspect proceeds, run unpacks them in that order and executes the toggle body.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomEditTextDialog$4$AjcClosure1 extends AroundClosure {
   public BottomEditTextDialog$4$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BottomEditTextDialog$4 listener = (BottomEditTextDialog$4)state[0];
      View view = (View)state[1];
      JoinPoint point = (JoinPoint)state[2];
      BottomEditTextDialog$4.onClick_aroundBody0(listener, view, point);
      return null;
   }
}
