/*
 * Closure handed to SingleClickAspect: run unpacks the stored activity, view and join point and
 * calls onViewClicked_aroundBody0, where the click is actually handled.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QingSuDetailActivity$AjcClosure1 extends AroundClosure {
  public QingSuDetailActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    QingSuDetailActivity.onViewClicked_aroundBody0((QingSuDetailActivity)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
