/*
 * Holds the listener, the clicked view and the join point so SingleClickAspect can run
 * LiveMsgEditTextDialog$3.onClickBody; the state order {listener, view, point} must match the
 * casts in run.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveMsgEditTextDialog$3$AjcClosure1 extends AroundClosure {
  public LiveMsgEditTextDialog$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LiveMsgEditTextDialog$3.onClickBody(((LiveMsgEditTextDialog$3)state[0]), ((View)state[1]), (JoinPoint)state[2]);
    return null;
  }
}
