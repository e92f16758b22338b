/*
 * Wraps the negative-button body of the install-permission dialog for SingleClickAspect. run
 * rebuilds the listener, dialog, button id and join point from the state array and calls
 * onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NewSettingActivity$1$1$2$AjcClosure1 extends AroundClosure {
   public NewSettingActivity$1$1$2$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The slots follow the array built in onClick, and the button id is unboxed from its
      // Integer.
      NewSettingActivity$1$1$2.onClick_aroundBody0((NewSettingActivity$1$1$2)state[0], (DialogInterface)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
      return null;
   }
}
