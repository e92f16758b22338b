/*
 * Wraps the back-button action of HudongMsgActivity as an around closure. run reads the activity
 * and the join point from the state array given at construction and calls performViewClicked.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 慢速点击拦截处理类
 */
public class HudongMsgActivity$AjcClosure1 extends AroundClosure {
  public HudongMsgActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    HudongMsgActivity.performViewClicked((HudongMsgActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
