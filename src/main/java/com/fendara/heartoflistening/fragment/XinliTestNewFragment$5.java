/*
 * Handles clicks on tv_all in the second filter popup. onClick wraps itself, the view and a join
 * point in XinliTestNewFragment$5$AjcClosure1 for SingleClickAspect. When the closure runs,
 * onClick_aroundBody0 dismisses mListPopWindowTwo, sets the outer fragment's type2 to 0, relabels
 * rb_choose2 and reloads with getAllData.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XinliTestNewFragment$5 implements View.OnClickListener {
  
  /**
   * Set once by the static block before any click; each onClick builds its join point from it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final XinliTestNewFragment outer;
  
  static {
    initJoinPoints();
  }
  
  private static void initJoinPoints() {
    Factory factory = new Factory("XinliTestNewFragment.java", XinliTestNewFragment$5.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.XinliTestNewFragment$5", "android.view.View", "v", "", "void"), 260);
  }
  
  XinliTestNewFragment$5(XinliTestNewFragment outer) {
    this.outer = outer;
    
  }
  
  static final  void onClick_aroundBody0(XinliTestNewFragment$5 listener, View view, JoinPoint joinPoint) {
    listener.outer.mListPopWindowTwo.dissmiss();
    listener.outer.type2 = 0;
    listener.outer.rb_choose2.setText("全部");
    listener.outer.getAllData();
  }
  
  // the click body runs through SingleClickAspect
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.aroundJoinPoint(new XinliTestNewFragment$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Rethrows whatever the advice throws without wrapping; T becomes RuntimeException at the call
   * site, so no throws clause is needed.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
