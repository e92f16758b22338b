/*
 * Click listener for a tag in YijianSetAdapter that routes each click through SingleClickAspect:
 * onClick builds a join point from the static part prepared in the class initializer, packs this
 * listener, the view and the join point into a closure, and hands it to the aspect's around
 * advice, which may proceed into onClick_aroundBody0 to ask the adapter's select manager to
 * perform a click on the bound model.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.DataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YijianSetAdapter$4 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final YijianSetAdapter adapter;
   final DataModel model;

   static {
      ajc$preClinit();
   }

   YijianSetAdapter$4(YijianSetAdapter adapter, DataModel model) {
      this.adapter = adapter;
      this.model = model;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("YijianSetAdapter.java", YijianSetAdapter$4.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.YijianSetAdapter$4", "android.view.View", "v", "", "void"), 120);
   }

   static final void onClick_aroundBody0(YijianSetAdapter$4 listener, View view, JoinPoint joinPoint) {
      listener.adapter.getSelectManager().performClick(listener.model);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] closureState = new Object[]{this, view, joinPoint};
         aspect.aroundJoinPoint((new YijianSetAdapter$4$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any throwable from the advice, checked or not, leaves onClick unwrapped through
         // rethrow$.
         throw rethrow$(thrown);
      }
   }

   // Rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
