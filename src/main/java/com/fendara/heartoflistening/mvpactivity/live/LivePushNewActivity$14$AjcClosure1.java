/*
 * Carries one click's captured state through SingleClickAspect's around advice and, when run,
 * calls LivePushNewActivity$14.onClickImpl with that state.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushNewActivity$14$AjcClosure1 extends AroundClosure {
  public LivePushNewActivity$14$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    LivePushNewActivity$14.onClickImpl((LivePushNewActivity$14)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
