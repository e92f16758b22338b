/*
 * Carries one dialog click's state (handler, dialog, view, join point) through SingleClickAspect's
 * around advice and, when run, calls LivePushNewActivity$25.onClickImpl with it.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushNewActivity$25$AjcClosure1 extends AroundClosure {
  public LivePushNewActivity$25$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    LivePushNewActivity$25.onClickImpl((LivePushNewActivity$25)state[0],(DialogPlus)state[1],(View)state[2],(JoinPoint)state[3]);
    return null;
  }
}
