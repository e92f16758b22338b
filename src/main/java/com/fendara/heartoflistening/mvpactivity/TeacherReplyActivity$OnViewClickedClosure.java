/*
 * Closure for TeacherReplyActivity's view clicks; state holds two slots, activity then join point,
 * which run passes to onViewClickedBody before returning null.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

  public class TeacherReplyActivity$OnViewClickedClosure extends AroundClosure {
    public TeacherReplyActivity$OnViewClickedClosure(Object[] args) {
      super(args);
    }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      TeacherReplyActivity.onViewClickedBody((TeacherReplyActivity) state[0], (JoinPoint) state[1]);
      return null;
    }
  }
