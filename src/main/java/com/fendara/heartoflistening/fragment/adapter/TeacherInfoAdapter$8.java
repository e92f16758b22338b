/*
 * Click listener for the more-articles link of an article row; its body opens
 * TeacherReaderActivity for the teacher. onClick builds an AspectJ join point and packs the
 * listener, view and join point into an array. It passes a closure over that array to
 * SingleClickAspect's around advice, which decides whether the body runs. The static join-point
 * part is created once, when the class loads.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;
import com.fendara.heartoflistening.mvpactivity.TeacherReaderActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherInfoAdapter$8 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final TeacherInfoAdapter outer;
   /**
    * The bean of the row bound when the listener was set; only its uid is read.
    */
   final TeacherDetailInfoBean item;

   static {
      ajc$preClinit();
   }

   TeacherInfoAdapter$8(TeacherInfoAdapter outer, TeacherDetailInfoBean item) {
      this.outer = outer;
      this.item = item;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("TeacherInfoAdapter.java", TeacherInfoAdapter$8.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.TeacherInfoAdapter$8", "android.view.View", "v", "", "void"), 278);
   }

   static final void onClick_aroundBody0(TeacherInfoAdapter$8 listener, View view, JoinPoint point) {
      // The uid is sent under the key userId, as a String made by appending it to an empty string.
      listener.outer.getAdapterContext().startActivity((new Intent(listener.outer.getAdapterContext(), TeacherReaderActivity.class)).putExtra("userId", "" + listener.item.getUid()));
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         aspect.aroundJoinPoint((new TeacherInfoAdapter$8$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // The throwable is rethrown unchanged, including checked ones, without a throws clause.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
