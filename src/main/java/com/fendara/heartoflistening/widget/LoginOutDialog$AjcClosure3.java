/*
 * Holds the dialog and its join point so SingleClickAspect can run LoginOutDialog.cancelLogoutBody
 * for the cancel click; run reads only the state captured at construction.
 */
package com.fendara.heartoflistening.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginOutDialog$AjcClosure3 extends AroundClosure {
  public LoginOutDialog$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginOutDialog.cancelLogoutBody((LoginOutDialog)state[0], (JoinPoint)state[1]);
    return null;
  }
}
