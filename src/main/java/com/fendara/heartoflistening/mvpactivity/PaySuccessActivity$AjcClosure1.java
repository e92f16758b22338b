/*
 * Closure handed to SingleClickAspect's around advice. When run, it unpacks the activity, the
 * clicked view and the join point from its state, in the order onViewClicked packed them, and
 * calls the click body.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaySuccessActivity$AjcClosure1 extends AroundClosure {
  public PaySuccessActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PaySuccessActivity.onViewClicked_aroundBody0((PaySuccessActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
