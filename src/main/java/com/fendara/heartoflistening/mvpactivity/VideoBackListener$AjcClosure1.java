/*
 * Closure handed to SingleClickAspect's around advice. Its run unpacks the listener, the clicked
 * view and the join point from state, in the order onClick packed them, and calls the click body.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoBackListener$AjcClosure1 extends AroundClosure {
  public VideoBackListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    VideoBackListener.onClick_aroundBody0((VideoBackListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
