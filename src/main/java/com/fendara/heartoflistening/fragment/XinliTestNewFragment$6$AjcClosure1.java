/*
 * Holds the listener, view and join point that XinliTestNewFragment$6.onClick packs, in that
 * order, and runs onClick_aroundBody0 with them when the SingleClickAspect advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XinliTestNewFragment$6$AjcClosure1 extends AroundClosure {
  public XinliTestNewFragment$6$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    XinliTestNewFragment$6.onClick_aroundBody0((XinliTestNewFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
