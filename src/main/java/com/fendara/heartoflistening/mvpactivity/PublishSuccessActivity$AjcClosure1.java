/*
 * An AspectJ around-closure that keeps the activity and its join point in its state array; when
 * SingleClickAspect runs it, it calls the real click body.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishSuccessActivity$AjcClosure1 extends AroundClosure {
  public PublishSuccessActivity$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // state[0] and state[1] follow the {this, point} order of the array built in
    // PublishSuccessActivity.onViewClicked, and swapping them breaks these casts.
    PublishSuccessActivity.onViewClicked_aroundBody0((PublishSuccessActivity)state[0],(JoinPoint)state[1]);
    return null;
  }
}
