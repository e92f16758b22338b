/*
 * Carries the activity, the clicked view and the join point into SingleClickAspect's around
 * advice; run reads them back by index in that order, executes the real click body and returns
 * null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHuiSActivity$AjcClosure1 extends AroundClosure {
  public TeacherHuiSActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TeacherHuiSActivity.onViewClicked_aroundBody0((TeacherHuiSActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
