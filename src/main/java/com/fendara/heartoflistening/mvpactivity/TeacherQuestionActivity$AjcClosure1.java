/*
 * Holds the question activity and its join point for SingleClickAspect; run casts state[0] and
 * state[1] back and calls onViewClicked_aroundBody0, returning null.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherQuestionActivity$AjcClosure1 extends AroundClosure{
  public TeacherQuestionActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    TeacherQuestionActivity.onViewClicked_aroundBody0((TeacherQuestionActivity) state[0],  (JoinPoint) state[1]);
    return null;
  }
}
