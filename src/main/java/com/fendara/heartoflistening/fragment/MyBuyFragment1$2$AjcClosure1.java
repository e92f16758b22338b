/*
 * Carries the saved listener, view and join point so the single-click aspect can run the real
 * click body when it allows.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

  public class MyBuyFragment1$2$AjcClosure1 extends AroundClosure {
    public MyBuyFragment1$2$AjcClosure1(Object[] args) {
      super(args);
    }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      // The cast order matches the array built in the listener's onClick: listener, view, join
      // point.
      MyBuyFragment1$2.onClick_aroundBody0(
        (MyBuyFragment1$2) state[0],
        (View) state[1],
        (JoinPoint) state[2]
      );
      return null;
    }
  }
