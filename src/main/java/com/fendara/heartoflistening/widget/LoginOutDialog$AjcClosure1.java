/*
 * Holds the dialog and its join point so SingleClickAspect can run LoginOutDialog.logoutBody for
 * the confirm click; run reads only the state captured at construction.
 */
package com.fendara.heartoflistening.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginOutDialog$AjcClosure1 extends AroundClosure {
  public LoginOutDialog$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginOutDialog.logoutBody((LoginOutDialog)state[0], (JoinPoint)state[1]);
    return null;
  }
}
