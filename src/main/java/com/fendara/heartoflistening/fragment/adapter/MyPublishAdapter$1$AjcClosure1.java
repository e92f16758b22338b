/*
 * An AspectJ around closure that, when run, unpacks the listener, view and join point held in its
 * state array, calls the real click body, and returns null.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyPublishAdapter$1$AjcClosure1 extends AroundClosure {
  public MyPublishAdapter$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MyPublishAdapter$1.onClick_aroundBody0((MyPublishAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
