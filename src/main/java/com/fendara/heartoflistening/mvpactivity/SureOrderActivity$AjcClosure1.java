/*
 * Replays SureOrderActivity's click body when SingleClickAspect runs the closure. It unpacks the
 * activity, the clicked view and the join point from state slots 0, 1 and 2, and always returns
 * null.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.runtime.internal.AroundClosure;

public class SureOrderActivity$AjcClosure1 extends AroundClosure {
  public SureOrderActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
    {
      com.fendara.heartoflistening.mvpactivity.SureOrderActivity.onClickViewed_aroundBody0((com.fendara.heartoflistening.mvpactivity.SureOrderActivity)state[0], (android.view.View) state[1], joinPoint);
    }
    return null;
  }
}
