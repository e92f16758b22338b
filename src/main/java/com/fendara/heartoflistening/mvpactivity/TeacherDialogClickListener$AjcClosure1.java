/*
 * Holds the listener, clicked view and join point so that SingleClickAspect can run
 * TeacherDialogClickListener.onClick_aroundBody0 when it lets the tap through. The indexes follow
 * the args array in onClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherDialogClickListener$AjcClosure1 extends AroundClosure {
  public TeacherDialogClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    TeacherDialogClickListener.onClick_aroundBody0((TeacherDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
