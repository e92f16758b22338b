/*
 * Carries the dialog and its join point so SingleClickAspect can call KnowDialog.logoutBody when
 * it lets a click through; run ignores its argument and reads the state array given at
 * construction.
 */
package com.fendara.heartoflistening.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KnowDialog$AjcClosure1 extends AroundClosure {
  public KnowDialog$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    KnowDialog.logoutBody((KnowDialog)state[0], (JoinPoint)state[1]);
    return null;
  }
}
