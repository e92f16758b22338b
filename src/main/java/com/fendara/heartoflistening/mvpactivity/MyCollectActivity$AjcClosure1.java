/*
 * Holds the arguments for a back or more tap and, if the around advice proceeds, passes them to
 * onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectActivity$AjcClosure1 extends AroundClosure {
  public MyCollectActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Indices 0 to 2 follow the order of the array that onViewClicked builds.
    Object[] state = this.state;
    MyCollectActivity.onViewClicked_aroundBody0((MyCollectActivity) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
