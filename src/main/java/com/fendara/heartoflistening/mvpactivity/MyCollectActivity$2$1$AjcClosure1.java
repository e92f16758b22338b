/*
 * Holds the arguments for the title-click body and, when the around advice proceeds, calls
 * onClick_aroundBody0 with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCollectActivity$2$1$AjcClosure1 extends AroundClosure {
  public MyCollectActivity$2$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Reads the captured state rather than args, so its order must match the array that onClick
    // builds.
    Object[] state = this.state;
    MyCollectActivity$2$1.onClick_aroundBody0((MyCollectActivity$2$1) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
