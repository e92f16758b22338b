/*
 * Handles the camera button of the picture-source dialog. onClick wraps the tap in a ClickClosure
 * for SingleClickAspect, which decides whether handleClick runs. handleClick starts the camera
 * through the activity's open_Camera, and the resulting photo later arrives in onActivityResult
 * under REQUEST_CAMERA.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishHelpActivity$CameraListener implements View.OnClickListener {
    /**
     * Built once by ajc$preClinit in the static block; every onClick uses it to create a join
     * point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PublishHelpActivity activity;
    final Dialog pickDialog;

    static {
        ajc$preClinit();
    }

    PublishHelpActivity$CameraListener(PublishHelpActivity activity, Dialog pickDialog) {
        this.activity = activity;
        this.pickDialog = pickDialog;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishHelpActivity.java", PublishHelpActivity$CameraListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishHelpActivity$CameraListener", "android.view.View", "view", "", "void"), 328);
    }

    static final void handleClick(PublishHelpActivity$CameraListener listener, View view, JoinPoint point) {
        // The camera is launched before the dialog is dismissed; both calls run on the same click.
        listener.activity.open_Camera();
        listener.pickDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure packs this listener, the view and a new join point; the aspect either
            // runs handleClick through it or drops the click.
            SingleClickAspect.aspectOf().aroundJoinPoint(new PublishHelpActivity$CameraListener$ClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
