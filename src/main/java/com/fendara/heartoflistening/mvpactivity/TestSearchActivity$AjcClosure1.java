/*
 * Around-advice closure for onViewClicked: run unpacks the activity, clicked view and join point
 * that onViewClicked stored, then calls the static click body with them and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestSearchActivity$AjcClosure1 extends AroundClosure {
   public TestSearchActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      TestSearchActivity activity = (TestSearchActivity)state[0];
      TestSearchActivity.onViewClicked_aroundBody0(activity, (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
