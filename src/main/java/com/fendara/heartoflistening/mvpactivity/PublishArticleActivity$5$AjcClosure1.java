/*
 * Closure the around advice runs for the album option's click. run casts the state slots back and
 * calls onClick_aroundBody0 with them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishArticleActivity$5$AjcClosure1 extends AroundClosure {
  public PublishArticleActivity$5$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PublishArticleActivity$5.onClick_aroundBody0((PublishArticleActivity$5)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
