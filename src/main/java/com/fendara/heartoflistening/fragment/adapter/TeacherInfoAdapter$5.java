/*
 * Click listener for the more-photos link of an introduction row; its body opens
 * TeacherPicActivity with the item's job picture URLs. onClick builds a join point and wraps the
 * body in a closure over the listener, view and join point. It passes that closure to
 * SingleClickAspect's around advice, which decides whether the body runs. The static join-point
 * part is set once, when the class loads.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;
import com.fendara.heartoflistening.mvpactivity.TeacherPicActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherInfoAdapter$5 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final TeacherInfoAdapter outer;
   /**
    * The bean of the row that was bound when the listener was set; its URL list is read at click
    * time, not copied.
    */
   final TeacherDetailInfoBean item;

   static {
      ajc$preClinit();
   }

   TeacherInfoAdapter$5(TeacherInfoAdapter outer, TeacherDetailInfoBean item) {
      this.outer = outer;
      this.item = item;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("TeacherInfoAdapter.java", TeacherInfoAdapter$5.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.TeacherInfoAdapter$5", "android.view.View", "v", "", "void"), 133);
   }

   static final void onClick_aroundBody0(TeacherInfoAdapter$5 listener, View view, JoinPoint point) {
      // The whole list goes under allPicture, not only the first eight shown in the grid. The cast
      // requires getJobUrls to return an ArrayList instance, because putStringArrayListExtra takes
      // an ArrayList.
      listener.outer.getAdapterContext().startActivity((new Intent(listener.outer.getAdapterContext(), TeacherPicActivity.class)).putStringArrayListExtra("allPicture", (ArrayList)listener.item.getJobUrls()));
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         aspect.aroundJoinPoint((new TeacherInfoAdapter$5$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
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
