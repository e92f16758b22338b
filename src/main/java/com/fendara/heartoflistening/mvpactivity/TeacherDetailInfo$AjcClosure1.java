/*
 * Lets the single-click aspect run the body of TeacherDetailInfo.onViewClicked later: run unpacks
 * activity, View and JoinPoint from state, in that order, and calls the body.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherDetailInfo$AjcClosure1 extends AroundClosure {
  public TeacherDetailInfo$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TeacherDetailInfo.onViewClicked_aroundBody0((TeacherDetailInfo)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
