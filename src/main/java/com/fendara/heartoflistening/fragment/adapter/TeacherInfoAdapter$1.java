/*
 * Click listener for the more-reviews link of a service row; its body opens CommentShowActivity
 * for the item's uid. onClick does not run that body itself. It builds an AspectJ join point and
 * packs the listener, view and join point into an array. It then hands a closure over that array
 * to SingleClickAspect's around advice, which decides whether onClick_aroundBody0 runs. The static
 * join-point part is built once, when the class loads.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;
import com.fendara.heartoflistening.mvpactivity.CommentShowActivity;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherInfoAdapter$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final TeacherInfoAdapter outer;
   final TeacherDetailInfoBean item;

   static {
      // This must run before any onClick, so that ajc$tjp_0 is set when makeJP reads it.
      ajc$preClinit();
   }

   TeacherInfoAdapter$1(TeacherInfoAdapter outer, TeacherDetailInfoBean item) {
      this.outer = outer;
      this.item = item;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("TeacherInfoAdapter.java", TeacherInfoAdapter$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.TeacherInfoAdapter$1", "android.view.View", "v", "", "void"), 91);
   }

   static final void onClick_aroundBody0(TeacherInfoAdapter$1 listener, View view, JoinPoint point) {
      // Even when the advice proceeds, the click is dropped if NoDoubleClickUtils.isDoubleClick
      // reports true.
      if(!NoDoubleClickUtils.isDoubleClick()) {
         // The extra is sent as a String, built by appending the uid to an empty string.
         listener.outer.getAdapterContext().startActivity((new Intent(listener.outer.getAdapterContext(), CommentShowActivity.class)).putExtra("uid", "" + listener.item.getUid()));
      }

   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         aspect.aroundJoinPoint((new TeacherInfoAdapter$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // rethrow passes the throwable on unchanged, so anything thrown by the advice or the body
         // reaches the caller without a throws clause.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
