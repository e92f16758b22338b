/*
 * Click listener for one tip tag. onClick does not act directly. It builds a join point and hands
 * a closure to SingleClickAspect's around advice, which decides whether the body runs. The body
 * passes the model to the adapter's select manager.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.DataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentTipAdapter$4 implements android.view.View.OnClickListener {
   /**
    * Built once in the static initializer, so it is ready before any onClick call.
    */
   private static JoinPoint.StaticPart clickJoinPoint;
   final CommentTipAdapter adapter;
   final DataModel model;

   static {
      ajc$preClinit();
   }

   CommentTipAdapter$4(CommentTipAdapter adapter, DataModel model) {
      this.adapter = adapter;
      this.model = model;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("CommentTipAdapter.java", CommentTipAdapter$4.class);
      // Describes the public onClick(View v) method that returns void, and makeJP uses it for
      // every click.
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.CommentTipAdapter$4", "android.view.View", "v", "", "void"), 120);
   }

   // Original click body, invoked through the single-click aspect
   static final void onClick_aroundBody0(CommentTipAdapter$4 listener, View view, JoinPoint point) {
      // Selection changes made here reach the adapter through the callback registered in
      // getSelectManager, which redraws the list.
      listener.adapter.getSelectManager().performClick(listener.model);
   }

   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         // The state order of listener, view and join point must match the indexes that the
         // closure's run method reads.
         aspect.aroundJoinPoint(new CommentTipAdapter$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // The generic cast throws the caught Throwable unchanged, including checked ones, without
         // wrapping it. The method never actually returns.
         throw rethrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
