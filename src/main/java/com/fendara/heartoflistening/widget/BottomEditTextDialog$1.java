/*
 * Click listener for the dialog's root view whose body cancels the dialog. Clicks don't run the
 * body directly. onClick builds a join point from the static part prepared at class load, packs
 * listener, view and point into a closure, and hands it to SingleClickAspect. The aspect then
 * decides whether to proceed into onClick_aroundBody0.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomEditTextDialog$1 implements View.OnClickListener {
   /**
    * Filled once by the static initializer below; onClick relies on it being set before any click.
    */
   private static JoinPoint.StaticPart joinPoint = null;
   final BottomEditTextDialog outer;

   private static void ajc$preClinit() {
      Factory factory = new Factory("BottomEditTextDialog.java", BottomEditTextDialog$1.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.widget.BottomEditTextDialog$1", "android.view.View", "v", "", "void"), 84);
   }

   static {
      ajc$preClinit();
   }

   BottomEditTextDialog$1(BottomEditTextDialog dialog) {
      this.outer = dialog;
   }

   static final
   void onClick_aroundBody0(BottomEditTextDialog$1 listener, View view, JoinPoint point) {
      // The whole click behaviour: cancel the owning dialog, which also detaches its layout
      // listener.
      listener.outer.cancel();
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         aspect.aroundJoinPoint(new BottomEditTextDialog$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
