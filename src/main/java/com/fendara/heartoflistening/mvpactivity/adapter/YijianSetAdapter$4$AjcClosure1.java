/*
 * Holds the listener, the clicked view and the join point in its state array so the around advice
 * can run the listener's click body through run, which always returns null.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YijianSetAdapter$4$AjcClosure1 extends AroundClosure {
   public YijianSetAdapter$4$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      YijianSetAdapter$4.onClick_aroundBody0((YijianSetAdapter$4)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
