/*
 * Closure that SingleClickAspect's around advice runs for the activity's onClickViewed. run
 * unpacks the activity, clicked view and join point from state, calls onClickViewed_aroundBody0,
 * and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReaderDetailActivity$AjcClosure1 extends AroundClosure {
  public ReaderDetailActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReaderDetailActivity.onClickViewed_aroundBody0((ReaderDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
