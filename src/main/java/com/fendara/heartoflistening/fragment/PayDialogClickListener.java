/*
 * Handles the two buttons of the paid-room confirm dialog for the room at position. onClick builds
 * a join point and a PayDialogClickClosure and hands them to SingleClickAspect, which decides
 * whether onClickBody runs. The confirm button calls the fragment's isCanPay and then dismisses
 * the dialog; the cancel button only dismisses it.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayDialogClickListener implements OnClickListener {

     final LiveChild2Fragment fragment;

     final int position;

     PayDialogClickListener(LiveChild2Fragment fragment, int position) {

          this.fragment = fragment;

          this.position = position;

     }

     /**
      * Static description of onClick used to build each join point. The static initializer sets it
      * once, before any click.
      */
     private static JoinPoint.StaticPart ajc$tjp_0 = null;


     static {

          initJoinPoints();
     }

     private static void initJoinPoints() {
          Factory factory = new Factory("LiveChild2Fragment.java", PayDialogClickListener.class);
          ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChild2Fragment$7", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 428);
     }


     final static void onClickBody(PayDialogClickListener listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
          // Any other view id is ignored and leaves the dialog open.
          switch (view.getId()) {
               case R.id.tv_determine:
                    listener.fragment.isCanPay(listener.position);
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

               JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);

               SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();

               // 经防重复点击切面调用点击处理
               singleClickAspect.aroundJoinPoint( new PayDialogClickClosure(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));

          } catch (Throwable t) {

               // rethrow throws any Throwable from the aspect, checked exceptions included,
               // without wrapping it, even though onClick declares no exceptions.
               throw rethrow(t);

          }
     }

     private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {

          throw (T) t;

     }


}
