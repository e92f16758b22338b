/*
 * Handles the camera button in the image dialog. onClick wraps itself in a join point and closure
 * and hands them to SingleClickAspect. When the aspect proceeds, onClickBody opens the camera with
 * the activity's picCount and then dismisses the dialog. The captured image is appended to
 * selectList in the activity's onActivityResult.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TakePhotoClickListener implements View.OnClickListener {
    final FabuJianyaActivity outerActivity;
    final Dialog pickDialog;

    TakePhotoClickListener ( FabuJianyaActivity activity,  Dialog dialog) {
        this.outerActivity=activity;
        this.pickDialog=dialog;
    }
    /**
     * Set once in the static block and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static void initJoinPoints(){
        Factory factory = new Factory("FabuJianyaActivity.java", TakePhotoClickListener.class);
        onClickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.TakePhotoClickListener", "android.view.View", "view", "", "void"), 561);
    }

    static final void onClickBody( TakePhotoClickListener listener,  View view,  JoinPoint joinPoint) {
        // Unlike the album listeners, this one makes no permission check, and the camera is
        // launched before the dialog is dismissed.
        listener.outerActivity.open_Camera(listener.outerActivity.picCount);
        listener.pickDialog.dismiss();
    }

    public void onClick( View view) {
        try {
            // SingleClickAspect receives the closure and runs onClickBody only if it proceeds.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this,this,view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new TakePhotoClickClosure(new Object[]{ this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch ( Throwable t) {
            // The aspect's throwable is passed on unchanged.
            throw rethrowUnchecked(t);
        }
    }
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable ) throws T {
        throw (T) throwable;
    }
    static {
        initJoinPoints();
    }
}
