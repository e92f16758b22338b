/*
 * Click listener that the MyBuyActivity title adapter attaches to the title at one index; its
 * action moves the activity's ViewPager to that index. The static join-point description is built
 * once when the class loads. Each click wraps the listener, the view and a fresh JoinPoint into a
 * closure and hands it to SingleClickAspect's around advice, and any throwable from that path
 * leaves onClick unchanged through rethrow.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyBuyActivity$TitleClickListener implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final MyBuyActivity$TitleNavigatorAdapter adapter;
  /**
   * Page index of the title this listener belongs to, fixed by getTitleView when the listener is
   * created.
   */
  final int index;
  
  static
  {
    initJoinPoints();
  }
  
  MyBuyActivity$TitleClickListener(MyBuyActivity$TitleNavigatorAdapter adapter, int index)
  {
    this.adapter = adapter;
    this.index = index;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("MyBuyActivity.java", MyBuyActivity$TitleClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyBuyActivity$2$1", "android.view.View", "v", "", "void"), 140);
  }
  
  static final void onClickBody(MyBuyActivity$TitleClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.adapter.activity.viewPager.setCurrentItem(listener.index);
  }
  
  // The click is routed through SingleClickAspect, which filters repeated taps.
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // AroundClosure keeps this array as its state, so the slot order listener, view, join point
      // is the order the closure reads back.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      aspect.aroundJoinPoint(new TitleClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * T is inferred as RuntimeException at the call site, so a checked throwable passes out of
   * onClick unwrapped; the RuntimeException return type only lets the caller write throw
   * rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
