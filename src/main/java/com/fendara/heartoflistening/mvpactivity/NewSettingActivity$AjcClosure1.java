/*
 * Carries a click on the settings screen into SingleClickAspect; run unpacks the activity, clicked
 * view and join point and calls onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSettingActivity$AjcClosure1 extends AroundClosure {
   public NewSettingActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The slots follow the array built in onViewClicked: activity, view, join point.
      NewSettingActivity.onViewClicked_aroundBody0((NewSettingActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
