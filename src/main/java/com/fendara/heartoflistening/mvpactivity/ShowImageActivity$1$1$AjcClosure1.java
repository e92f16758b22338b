/*
 * Carries the click listener, the clicked view and the join point in state slots 0, 1 and 2. When
 * run, it replays the listener's real onClick body with them and always returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.runtime.internal.AroundClosure;

public class ShowImageActivity$1$1$AjcClosure1 extends AroundClosure {
  public ShowImageActivity$1$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
    {
      com.fendara.heartoflistening.mvpactivity.ShowImageActivity$1$1.onClick_aroundBody0((com.fendara.heartoflistening.mvpactivity.ShowImageActivity$1$1)state[0], (android.view.View) state[1], joinPoint);
    }
    return null;
  }
}
