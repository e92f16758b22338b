/*
 * Closure that SingleClickAspect's around advice runs for the video-mode click. run unpacks the
 * listener, view and join point from state and calls the static body, then returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReaderDetailActivity$11$AjcClosure1 extends AroundClosure {
  public ReaderDetailActivity$11$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReaderDetailActivity$11.onClick_aroundBody0((ReaderDetailActivity$11) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
