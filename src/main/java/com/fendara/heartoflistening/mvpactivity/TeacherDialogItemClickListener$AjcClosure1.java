/*
 * Holds the listener, dialog, clicked view and join point so that SingleClickAspect can run
 * TeacherDialogItemClickListener.onClick_aroundBody0 when it lets the click through. The indexes
 * follow the args array in onClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherDialogItemClickListener$AjcClosure1 extends AroundClosure {
  public TeacherDialogItemClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    TeacherDialogItemClickListener.onClick_aroundBody0((TeacherDialogItemClickListener)state[0], (DialogPlus)state[1], (View)state[2], (JoinPoint)state[3]);
    return null;
  }
}
