/*
 * Holds the listener, view and join point that MyAnswerFragment$2.onClick packs into its state
 * array, so that when SingleClickAspect proceeds, run unpacks them in that order and calls the
 * real click body.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyAnswerFragment$2$AjcClosure1 extends AroundClosure {
  public MyAnswerFragment$2$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    MyAnswerFragment$2.onClickBody((MyAnswerFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
