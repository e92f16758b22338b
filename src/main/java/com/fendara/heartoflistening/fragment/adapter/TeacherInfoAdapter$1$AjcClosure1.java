/*
 * Holds what TeacherInfoAdapter$1.onClick captured and, when the around advice proceeds, runs that
 * listener's real click body with it.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherInfoAdapter$1$AjcClosure1 extends AroundClosure {
   public TeacherInfoAdapter$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The slots must keep the order onClick packs them in: listener, view, join point.
      TeacherInfoAdapter$1.onClick_aroundBody0((TeacherInfoAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
