/*
 * Handles the take-photo entry of the picture dialog. onClick wraps the call in a closure for
 * SingleClickAspect, and the body in onClick_aroundBody0 runs only when that aspect proceeds; the
 * static join point it uses is built once when the class loads.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShiMingActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Kept so the body can reach open_Camera and close the dialog that owns this listener.
     */
    final ShiMingActivity activity;
    final Dialog pickDialog;

    static {
        ajc$preClinit();
    }

    ShiMingActivity$3(ShiMingActivity activity2, Dialog dialog) {
        this.activity = activity2;
        this.pickDialog = dialog;
    }

    /**
     * Opens the camera, then dismisses the dialog. The photo returns later to onActivityResult
     * with code REQUEST_CAMERA.
     */
    static final void onClick_aroundBody0(ShiMingActivity$3 listener, View v, JoinPoint thisJoinPoint) {
        listener.activity.open_Camera();
        listener.pickDialog.dismiss();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("ShiMingActivity.java", ShiMingActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ShiMingActivity$3", "android.view.View", "view", "", "void"), 335);
    }

    @Override
    public void onClick(View view) {
        try {
            // The array order this, view, join point must match the casts in
            // ShiMingActivity$3$AjcClosure1.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new ShiMingActivity$3$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so checked throwables pass through
        // unchanged without a throws clause.
        throw (T) thrown;
    }
}
