/*
 * Carries one click's captured state through SingleClickAspect's around advice and, when run,
 * calls LivePushNewActivity$15.onClickImpl with that state.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushNewActivity$15$AjcClosure1 extends AroundClosure {
  public LivePushNewActivity$15$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    LivePushNewActivity$15.onClickImpl((LivePushNewActivity$15)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
