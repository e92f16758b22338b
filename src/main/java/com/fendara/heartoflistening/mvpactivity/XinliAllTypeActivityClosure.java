/*
 * Holds the activity, clicked view and join point so SingleClickAspect can proceed into
 * XinliAllTypeActivity.onViewClickedBody. run ignores its args and casts the stored state in that
 * order.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XinliAllTypeActivityClosure extends AroundClosure{
   public XinliAllTypeActivityClosure(Object[] args) {
      super(args);

   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      XinliAllTypeActivity.onViewClickedBody((XinliAllTypeActivity)state[0], (View)state[1], (JoinPoint)state[2]);

      return null;
   }
}
