/*
 * Holds a deferred call to the activity's real click body so the click aspect can decide whether
 * to run it. run unpacks the activity, view and join point from state in that fixed order and
 * calls the body directly, returning null because the body is void.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingSearchActivity$AjcClosure1 extends AroundClosure {

  public LingSearchActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LingSearchActivity target = (LingSearchActivity) state[0];
    View view = (View) state[1];
    LingSearchActivity.onViewClicked_aroundBody0(target, view,
            (JoinPoint) state[2]);
    return null;
  }
}
