/*
 * Expand handler for an introduction row: it hides the more link and shows ll_down and the
 * collapse icon iv_shouqi on the holder it was built with. onClick wraps the body in a closure
 * over the listener, view and join point. It passes that closure to SingleClickAspect's around
 * advice, which decides whether the body runs.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherInfoAdapter$3 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final TeacherInfoAdapter outer;
   /**
    * TeacherInfoAdapter.convert creates a new listener with the current holder on every bind, so
    * these edits land on the row that is bound now.
    */
   final BaseViewHolder helper;

   static {
      ajc$preClinit();
   }

   TeacherInfoAdapter$3(TeacherInfoAdapter outer, BaseViewHolder helper) {
      this.outer = outer;
      this.helper = helper;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("TeacherInfoAdapter.java", TeacherInfoAdapter$3.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.TeacherInfoAdapter$3", "android.view.View", "v", "", "void"), 117);
   }

   static final void onClick_aroundBody0(TeacherInfoAdapter$3 listener, View view, JoinPoint point) {
      // setGone(id, false) hides a view and true shows it; this is the exact reverse of what
      // TeacherInfoAdapter$4 sets.
      listener.helper.setGone(R.id.ll_more, false);
      listener.helper.setGone(R.id.ll_down, true);
      listener.helper.setGone(R.id.iv_shouqi, true);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         aspect.aroundJoinPoint((new TeacherInfoAdapter$3$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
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
