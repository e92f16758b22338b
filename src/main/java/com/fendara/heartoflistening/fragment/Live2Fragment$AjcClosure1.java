/*
 * Carries the arguments of one onClickViewed call so the click aspect can decide when to run that
 * call's body.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Live2Fragment$AjcClosure1 extends AroundClosure {
public Live2Fragment$AjcClosure1(Object[] args) {
  super(args);
}
@Override
public Object run(Object[] args) {
  // state holds the fragment, the clicked view and the join point, in the order onClickViewed
  // packs them. The casts rely on that order.
  Object[] state = this.state;
  Live2Fragment.onClickViewed_aroundBody0((Live2Fragment) state[0], (View) state[1], (JoinPoint) state[2]);
  return null;
}
}
