/*
 * Click listener for the secret-talk icon. onClick routes the click through SingleClickAspect via
 * a join point and closure. When the aspect proceeds, the body swaps the icon and flips the
 * dialog's isSecretTalk flag, which the send button later passes to SendListener.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomEditTextDialog$4 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   final BottomEditTextDialog outer;

   private static void ajc$preClinit() {
      Factory factory = new Factory("BottomEditTextDialog.java", BottomEditTextDialog$4.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.widget.BottomEditTextDialog$4", "android.view.View", "v", "", "void"), 113);
   }

   static {
      ajc$preClinit();
   }

   BottomEditTextDialog$4(BottomEditTextDialog dialog) {
      this.outer = dialog;
   }

   static final
   void onClick_aroundBody0(BottomEditTextDialog$4 listener, View view, JoinPoint point) {
      // The icon is chosen for the state after the flip. If the dialog is currently secret it
      // becomes non-secret and shows talks, matching the icon choice in onCreate.
      if (listener.outer.isSecretTalk) {
         listener.outer.imgSecet.setImageResource(R.drawable.talks);
      } else {
         listener.outer.imgSecet.setImageResource(R.drawable.talks_secret);
      }

      // Flipped after the icon update; the flag is the single source the send listener reads.
      listener.outer.isSecretTalk = !listener.outer.isSecretTalk;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         aspect.aroundJoinPoint(new BottomEditTextDialog$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static
   <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
