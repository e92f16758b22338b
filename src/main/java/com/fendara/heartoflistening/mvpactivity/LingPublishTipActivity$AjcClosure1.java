/*
 * Carries the activity, the clicked view and the join point so SingleClickAspect can run the real
 * click logic when it allows a click to proceed.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingPublishTipActivity$AjcClosure1 extends AroundClosure {
  public LingPublishTipActivity$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state order {activity, view, join point} must match the array built in onViewClicked;
    // the args parameter is ignored.
    LingPublishTipActivity.onViewClickedAround((LingPublishTipActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
