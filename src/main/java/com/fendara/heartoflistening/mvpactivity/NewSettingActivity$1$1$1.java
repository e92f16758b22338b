/*
 * Handles the positive button of the install-permission dialog by routing the click through
 * SingleClickAspect before opening the system setting for unknown app sources. onClick packs its
 * arguments and a join point into a closure and hands it to the aspect's around advice. The
 * closure calls back into onClick_aroundBody0, which reaches the activity through the enclosing
 * select listener and its observer. The static join-point part is built once in the class
 * initializer, before any click.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class NewSettingActivity$1$1$1 implements DialogInterface.OnClickListener {
   /**
    * Static description of the onClick execution, shared by every click and passed into each join
    * point.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   /**
    * Path back to the activity: this listener, then the dialog select listener, then the version
    * observer that holds activity.
    */
   final NewSettingActivity$1$1 selectListener;

   static {
      ajc$preClinit();
   }

   NewSettingActivity$1$1$1(NewSettingActivity$1$1 selectListener) {
      this.selectListener = selectListener;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("NewSettingActivity.java", NewSettingActivity$1$1$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NewSettingActivity$1$1$1", "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 278);
   }

   static final void onClick_aroundBody0(NewSettingActivity$1$1$1 listener, DialogInterface dialogInterface, int which, JoinPoint point) {
      // Only opens the setting; the download starts later, when onActivityResult receives
      // RESULT_OK for this request.
      listener.selectListener.observer.activity.startInstallPermissionSettingActivity();
   }

   public void onClick(DialogInterface dialogInterface, int which) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialogInterface, Conversions.intObject(which));
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, dialogInterface, Conversions.intObject(which), point};
         // The setting opens only if the aspect proceeds into the closure; a click the aspect does
         // not proceed does nothing.
         aspect.aroundJoinPoint((new NewSettingActivity$1$1$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Rethrows whatever the aspect or the body throws without wrapping it, because onClick
         // cannot declare checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased at run time, so a checked Throwable escapes unchanged, and the
    * declared return value is never produced.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
