/*
 * Holds the activity, the clicked view and the join point in its state array, so that
 * SingleClickAspect can run onViewClicked_aroundBody0 only when it lets the click through.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewHuiFangActivity$AjcClosure1 extends AroundClosure {
  public NewHuiFangActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The indexes must match the args array built in onViewClicked, in this order: activity, view,
    // join point.
    NewHuiFangActivity.onViewClicked_aroundBody0((NewHuiFangActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
