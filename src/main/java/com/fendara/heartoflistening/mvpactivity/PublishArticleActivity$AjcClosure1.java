/*
 * Closure the around advice runs to execute the activity's real click body. run casts state back
 * to activity, view and join point, then calls onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishArticleActivity$AjcClosure1 extends AroundClosure {
  public PublishArticleActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PublishArticleActivity.onViewClicked_aroundBody0((PublishArticleActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
