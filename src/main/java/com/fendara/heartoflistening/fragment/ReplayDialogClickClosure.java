/*
 * Lets the single-click aspect call ReplayDialogClickListener.handleClick: the constructor keeps
 * the listener, dialog, view and join point in state, and run casts them back in that order and
 * returns null.
 */
package com.fendara.heartoflistening.fragment;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the original dialog click body once the single-click aspect proceeds
public class ReplayDialogClickClosure extends AroundClosure {
  public ReplayDialogClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    com.fendara.heartoflistening.fragment.ReplayDialogClickListener.handleClick(
        (com.fendara.heartoflistening.fragment.ReplayDialogClickListener) state[0], (com.orhanobut.dialogplus.DialogPlus) state[1], (android.view.View) state[2], (org.aspectj.lang.JoinPoint) state[3]);
    return null;
  }
}
