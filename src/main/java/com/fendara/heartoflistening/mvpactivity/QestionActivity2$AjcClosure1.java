/*
 * Closure handed to SingleClickAspect for QestionActivity2's back click; running it calls the real
 * click body with the stored activity and join point.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QestionActivity2$AjcClosure1 extends AroundClosure {
  public QestionActivity2$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The indices match the {this, point} array built in QestionActivity2.onViewClicked.
    QestionActivity2.onViewClicked_aroundBody0((QestionActivity2)state[0],(JoinPoint)state[1]);
    return null;
  }
}
