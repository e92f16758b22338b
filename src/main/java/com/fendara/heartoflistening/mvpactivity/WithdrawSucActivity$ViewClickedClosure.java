/*
 * Holds the activity, the clicked view and the join point. When SingleClickAspect proceeds, it
 * calls WithdrawSucActivity.onViewClickedBody with them; run ignores its own arguments.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithdrawSucActivity$ViewClickedClosure extends AroundClosure {
  public WithdrawSucActivity$ViewClickedClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WithdrawSucActivity.onViewClickedBody((WithdrawSucActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
