/*
 * Handles the negative button of the install-permission dialog. onClick passes a closure to
 * SingleClickAspect the same way the positive button does, but the body it reaches is empty.
 * Choosing this button therefore only closes the dialog, which AlertDialog does on any button
 * press. The static join-point part is prepared when the class loads.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class NewSettingActivity$1$1$2 implements DialogInterface.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   /**
    * The empty body does not read this reference.
    */
   final NewSettingActivity$1$1 selectListener;

   static {
      ajc$preClinit();
   }

   NewSettingActivity$1$1$2(NewSettingActivity$1$1 selectListener) {
      this.selectListener = selectListener;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("NewSettingActivity.java", NewSettingActivity$1$1$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NewSettingActivity$1$1$2", "android.content.DialogInterface:int", "dialog:id", "", "void"), 285);
   }

   /**
    * No action: declining leaves the install permission off and starts no download.
    */
   static final void onClick_aroundBody0(NewSettingActivity$1$1$2 listener, DialogInterface dialog, int id, JoinPoint point) {
   }

   public void onClick(DialogInterface dialog, int id) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(id));
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, dialog, Conversions.intObject(id), point};
         // The click still goes through the aspect, so both buttons follow the same click path
         // even though this body is empty.
         aspect.aroundJoinPoint((new NewSettingActivity$1$1$2$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any Throwable from the aspect surfaces unchanged, as in the positive listener.
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
