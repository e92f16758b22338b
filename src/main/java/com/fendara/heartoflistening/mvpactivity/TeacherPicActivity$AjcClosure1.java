/*
 * Holds the activity and its join point so SingleClickAspect can run the back-button body later.
 * run unpacks state[0] and state[1] and calls onViewClicked_aroundBody0, returning null for the
 * void method.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherPicActivity$AjcClosure1 extends AroundClosure{
  public TeacherPicActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    TeacherPicActivity.onViewClicked_aroundBody0((TeacherPicActivity) state[0],  (JoinPoint) state[1]);
    return null;
  }
}
