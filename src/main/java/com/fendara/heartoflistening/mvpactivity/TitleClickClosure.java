package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleClickClosure extends AroundClosure
{
  public TitleClickClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // The casts follow the element order of the array built in MyBuyActivity$TitleClickListener.onClick:
    // listener, view, join point.
    MyBuyActivity$TitleClickListener.onClickBody((MyBuyActivity$TitleClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
