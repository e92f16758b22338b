/*
 * Click listener for the dialog's take-photo entry. onClick builds a JoinPoint for its own
 * execution and hands SingleClickAspect.aroundJoinPoint a PublishLingActivity$6$AjcClosure1
 * holding this, the view and that join point. If the aspect proceeds, the closure calls
 * onClick_aroundBody0, which opens the camera capped at the activity's picCount and then dismisses
 * the dialog. showPopDialog supplies the activity and the dialog at construction.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishLingActivity$6 implements View.OnClickListener {
      /**
       * Filled once by ajc$preClinit from the static initializer, then reused for every click.
       */
      private static JoinPoint.StaticPart ajc$tjp_0 = null;
      final PublishLingActivity activity;
      final Dialog pickDialog;

      static {
            ajc$preClinit();
      }

      private static void ajc$preClinit() {
            Factory factory = new Factory("PublishLingActivity.java", PublishLingActivity$6.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishLingActivity$6",
                            "android.view.View", "view", "", "void"), 246);
      }

           PublishLingActivity$6(PublishLingActivity activity, Dialog pickDialog) {
                this.activity = activity;
                this.pickDialog = pickDialog;
            }

            /**
             * The real click body. It launches the camera before dismissing, and both steps use
             * the fields captured at construction.
             */
            static final void onClick_aroundBody0(PublishLingActivity$6 listener, View view, JoinPoint joinPoint) {
                listener.activity.open_Camera(listener.activity.picCount);
                listener.pickDialog.dismiss();
            }

            // 点击经由 SingleClickAspect 防重复点击
            @Override
            public void onClick(View view) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    SingleClickAspect aspect = SingleClickAspect.aspectOf();
                    Object[] args = {this, view, joinPoint};
                    aspect.aroundJoinPoint(new PublishLingActivity$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Passes any Throwable, checked ones included, out of onClick unchanged, even
                    // though onClick declares no exceptions.
                    throw rethrow$(throwable);
                }
            }

            /**
             * The cast to T is erased, so the original Throwable is thrown as is. The return type
             * only lets callers write throw.
             */
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
}
