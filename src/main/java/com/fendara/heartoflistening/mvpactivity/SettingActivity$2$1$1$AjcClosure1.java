/*
 * Holds the positive-button listener, the dialog, the boxed button index and the join point, and
 * on run hands them to SettingActivity$2$1$1.onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SettingActivity$2$1$1$AjcClosure1 extends AroundClosure {

  public SettingActivity$2$1$1$AjcClosure1(Object[] args) {
    super(args);
  }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SettingActivity$2$1$1 listener = (SettingActivity$2$1$1) state[0];
    DialogInterface dialog = (DialogInterface) state[1];
    // state[2] is the Integer boxed by Conversions.intObject in onClick, so it is unboxed before
    // the call.
    int which = Conversions.intValue(state[2]);
    JoinPoint joinPoint = (JoinPoint) state[3];
    SettingActivity$2$1$1.onClick_aroundBody0(listener, dialog, which, joinPoint);
    return null;
  }
}
