/*
 * Handles the buttons of the per-minute cost dialog opened by PriceItemClickListener for the room
 * at position. onClick wraps the call in a join point and a PriceDialogClickClosure and passes
 * both to SingleClickAspect, which decides whether onClickBody runs. The confirm button calls
 * isCanPay on the fragment reached through outer and dismisses the dialog; the cancel button only
 * dismisses it.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PriceDialogClickListener implements OnClickListener {

     /**
      * The fragment is reached through the PriceItemClickListener that opened this dialog.
      */
     final PriceItemClickListener outer;
     final int position;


     PriceDialogClickListener(PriceItemClickListener outer, int position) {
          this.outer = outer;
          this.position = position;
     }

     /**
      * Static description of onClick, set once in the static initializer and reused for every join
      * point.
      */
     private static JoinPoint.StaticPart ajc$tjp_0 = null;


     static {

          initJoinPoints();

     }

     private static void initJoinPoints() {

          Factory factory = new Factory("LiveChild2Fragment.java", PriceDialogClickListener.class);

          ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChild2Fragment$3$1", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 291);

     }
     final static void onClickBody(PriceDialogClickListener listener, DialogPlus dialog, View view, org.aspectj.lang.JoinPoint joinPoint) {

          // Any other view id is ignored and leaves the dialog open.
          switch (view.getId()) {

               case R.id.tv_determine:

                    listener.outer.fragment.isCanPay(listener.position);

                    dialog.dismiss();

                    break;

               case R.id.tv_cancel:

                    dialog.dismiss();

                    break;

          }

     }


     @Override
     public void onClick(DialogPlus dialog, View view) {
          
          try {

               org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);

               SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();

               // 经防重复点击切面调用点击处理
               singleClickAspect.aroundJoinPoint( new PriceDialogClickClosure(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
               


          } catch (Throwable t) {

               // rethrow throws any Throwable from the aspect, checked exceptions included,
               // unwrapped, even though onClick declares no exceptions.
               throw rethrow(t);

          }

     }

     private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {

          throw (T) t;

     }

}
