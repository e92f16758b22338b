/*
 * Closure handed to the single-click aspect. When the aspect proceeds, run ignores its argument
 * array and passes the captured activity, view and JoinPoint to onViewClickedAround.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeebackSuccessActivityClosure extends AroundClosure {
  public FeebackSuccessActivityClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    FeebackSuccessActivity.onViewClickedAround((FeebackSuccessActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
