/*
 * Holds the arguments of one onViewClicked call; run unpacks activity, view and join point from
 * state, in packing order, and calls the handler body.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchNewActivity$AjcClosure1 extends AroundClosure {
  public SearchNewActivity$AjcClosure1(Object[] args) {
          super(args);
        }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SearchNewActivity.onViewClicked_aroundBody0((SearchNewActivity) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
