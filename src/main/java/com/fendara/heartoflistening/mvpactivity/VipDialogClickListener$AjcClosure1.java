/*
 * Holds the listener, dialog, clicked view and join point so that SingleClickAspect can run
 * VipDialogClickListener.onClick_aroundBody0 when it lets the click through. The indexes follow
 * the args array in onClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipDialogClickListener$AjcClosure1 extends AroundClosure {
  public VipDialogClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    VipDialogClickListener.onClick_aroundBody0((VipDialogClickListener)state[0], (DialogPlus)state[1], (View)state[2], (JoinPoint)state[3]);
    return null;
  }
}
