/*
 * Holds the listener, dialog, view and join point in its state array so that run, when the around
 * advice invokes it, calls the listener's click body with them and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotMoneyClickListener$AjcClosure1 extends AroundClosure {
  public NotMoneyClickListener$AjcClosure1(Object[] args) { super(args); }

  public Object run(Object[] args) {
    Object[] state = this.state;
    NotMoneyClickListener.onClick_aroundBody0((NotMoneyClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);
    return null;
  }
}
