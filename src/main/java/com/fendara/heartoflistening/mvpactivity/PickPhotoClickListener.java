/*
 * Handles the album button in the image dialog. onClick wraps itself in a join point and closure
 * and hands them to SingleClickAspect. When the aspect proceeds, onClickBody requests storage
 * permission if it is missing, dismisses the dialog and opens the gallery for up to the activity's
 * picCount images. The selection comes back through the activity's onActivityResult.
 */
package com.fendara.heartoflistening.mvpactivity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PickPhotoClickListener implements View.OnClickListener {
    final FabuJianyaActivity outerActivity;
    final Dialog pickDialog;

    PickPhotoClickListener ( FabuJianyaActivity activity,  Dialog dialog) {
        this.outerActivity=activity;
        this.pickDialog=dialog;
    }
    /**
     * Set once in the static block and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static void initJoinPoints(){
        Factory factory = new Factory("FabuJianyaActivity.java", PickPhotoClickListener.class);
        onClickJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PickPhotoClickListener", "android.view.View", "view", "", "void"), 569);
    }

    static final void onClickBody( PickPhotoClickListener listener,  View view,  JoinPoint joinPoint) {
        // Permission is requested under code 1000, but the gallery opens straight away without
        // waiting for the answer.
        if (ContextCompat.checkSelfPermission(listener.outerActivity, WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(listener.outerActivity, new String[]{WRITE_EXTERNAL_STORAGE}, 1000);
        }
        listener.pickDialog.dismiss();
        // picCount is read at click time, so it reflects the most recent label choice.
        listener.outerActivity.getPicFrom(listener.outerActivity.picCount);
    }

    public void onClick( View view) {
        try {
            // SingleClickAspect receives the closure and runs onClickBody only if it proceeds.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this,this,view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new PickPhotoClickClosure(new Object[]{ this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch ( Throwable t) {
            // The aspect's throwable is passed on unchanged, as in the activity's own click
            // handler.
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
