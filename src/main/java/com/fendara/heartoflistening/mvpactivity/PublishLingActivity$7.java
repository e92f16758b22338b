/*
 * Click listener for the dialog's album entry. It follows the same pattern as the take-photo
 * listener: onClick builds a JoinPoint and passes a PublishLingActivity$7$AjcClosure1 to
 * SingleClickAspect.aroundJoinPoint. The body then runs only through that closure's run. The body
 * asks for storage write permission if it is not held, dismisses the dialog, and opens the gallery
 * with the activity's picCount as the limit. showPopDialog supplies the activity and the dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishLingActivity$7 implements View.OnClickListener {
      /**
       * The static description of onClick's execution, built once in the class initializer and
       * shared by every click.
       */
      private static JoinPoint.StaticPart ajc$tjp_0 = null;
      final PublishLingActivity activity;
      final Dialog pickDialog;

      static {
            ajc$preClinit();
      }

      private static void ajc$preClinit() {
            Factory factory = new Factory("PublishLingActivity.java", PublishLingActivity$7.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishLingActivity$7",
                            "android.view.View", "view", "", "void"), 254);
      }

            PublishLingActivity$7(PublishLingActivity activity, Dialog pickDialog) {
                this.activity = activity;
                this.pickDialog = pickDialog;
            }

            /**
             * Reached only through the closure. The permission check uses the activity as the
             * Context, so it reflects this app's current grant.
             */
            static final void onClick_aroundBody0(PublishLingActivity$7 listener, View v, JoinPoint joinPoint) {
                // 申请权限
                if (ContextCompat.checkSelfPermission(listener.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 权限还没有授予，需要在这里写申请权限的代码
                    ActivityCompat.requestPermissions(listener.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                }
                // Runs whether or not a request was just issued. requestPermissions returns before
                // the user answers, so the dialog closes and the gallery opens straight away. The
                // answer arrives later under request code 1000.
                listener.pickDialog.dismiss();
                // 进入相册
                listener.activity.getPicFrom(listener.activity.picCount);
            }

            // 点击经由 SingleClickAspect 防重复点击
            @Override
            public void onClick(View v) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                    SingleClickAspect aspect = SingleClickAspect.aspectOf();
                    Object[] args = {this, v, joinPoint};
                    aspect.aroundJoinPoint(new PublishLingActivity$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Lets checked exceptions from the aspect or the body escape onClick without
                    // being wrapped.
                    throw rethrow$(throwable);
                }
            }

            /**
             * Erasure turns the cast into a no-op, so the same Throwable object is rethrown.
             */
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
}
