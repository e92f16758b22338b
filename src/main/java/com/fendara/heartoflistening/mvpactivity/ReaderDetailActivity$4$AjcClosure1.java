/*
 * Closure that SingleClickAspect's around advice runs for the purchase dialog click. run unpacks
 * the listener, DialogPlus, clicked view and join point from state and calls the static body, then
 * returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReaderDetailActivity$4$AjcClosure1 extends AroundClosure {
  public ReaderDetailActivity$4$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReaderDetailActivity$4.onClick_aroundBody0((ReaderDetailActivity$4) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
    return null;
  }
}
