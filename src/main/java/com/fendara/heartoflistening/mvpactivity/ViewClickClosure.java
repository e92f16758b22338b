/*
 * Carries the activity, clicked view and join point packed by MyBuyActivity.onViewClicked; run
 * ignores its argument and passes those stored values to onViewClickedBody.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure
{
  public ViewClickClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    MyBuyActivity.onViewClickedBody((MyBuyActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
