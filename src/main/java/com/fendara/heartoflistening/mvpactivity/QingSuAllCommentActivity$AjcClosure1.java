/*
 * Carries the activity, the clicked view and the join point so the single-click aspect can run the
 * real click body, onViewClicked_aroundBody0, through run, which always returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QingSuAllCommentActivity$AjcClosure1 extends AroundClosure {
  public QingSuAllCommentActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    QingSuAllCommentActivity.onViewClicked_aroundBody0((QingSuAllCommentActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
