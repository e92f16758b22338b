/*
 * Packages a click so SingleClickAspect can run it later: run unpacks the fragment, view and join
 * point saved at construction and calls HuzhuFragment.handleViewClicked.
 */
package com.fendara.heartoflistening.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class HuzhuFragment$AjcClosure1 extends AroundClosure  {
  public HuzhuFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    // state is the array passed to the constructor, read by index in the order
    // HuzhuFragment.onViewClicked builds it.
    Object[] state = this.state;
    HuzhuFragment.handleViewClicked((com.fendara.heartoflistening.fragment.HuzhuFragment) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null ;
  }
}
