/*
 * Wraps the listener, clicked view and join point so an AspectJ around advice can proceed into
 * XinliAllTypeActivity$TitleClickListener.onClickBody. run ignores its own args and reads only the
 * stored state.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleClickListenerClosure extends AroundClosure{
   public TitleClickListenerClosure(Object[] args) {
      super(args);

   }

   /**
    * state holds {listener, view, joinPoint} in the order built by XinliAllTypeActivity$TitleClickListener.onClick.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      XinliAllTypeActivity$TitleClickListener.onClickBody((XinliAllTypeActivity$TitleClickListener)state[0], (View)state[1], (JoinPoint)state[2]);

      return null;
   }
}
