/*
 * Closure for the single-click aspect. run ignores its argument array and passes the captured
 * activity, view and JoinPoint to onClickViewedAround.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPsdActivityClosure extends AroundClosure {
  public ForgetPsdActivityClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ForgetPsdActivity.onClickViewedAround((ForgetPsdActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
