/*
 * Handles the choose-from-album entry of the picture dialog. onClick hands a closure to
 * SingleClickAspect, and the body, run only when the aspect proceeds, asks for storage permission
 * if it is missing, closes the dialog and opens the gallery picker. The static join point is built
 * once when the class loads.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShiMingActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ShiMingActivity activity;
    /**
     * The dialog this listener belongs to; it is dismissed before the picker opens.
     */
    final Dialog pickDialog;

    static {
        ajc$preClinit();
    }

    ShiMingActivity$4(ShiMingActivity activity2, Dialog dialog) {
        this.activity = activity2;
        this.pickDialog = dialog;
    }

    static final void onClick_aroundBody0(ShiMingActivity$4 listener, View v, JoinPoint thisJoinPoint) {
        // Without the storage permission, a request with code 1000 is made.
        if (ContextCompat.checkSelfPermission(listener.activity,
                "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions only starts an asynchronous request, so the gallery is opened
            // below without waiting for the user's answer.
            ActivityCompat.requestPermissions(listener.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
        }
        listener.pickDialog.dismiss();
        // The pick returns to onActivityResult with code CHOOSE_REQUEST.
        listener.activity.getPicFrom();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("ShiMingActivity.java", ShiMingActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ShiMingActivity$4", "android.view.View", "view", "", "void"), 343);
    }

    @Override
    public void onClick(View view) {
        try {
            // Slot order this, view, join point must match the casts in
            // ShiMingActivity$4$AjcClosure1.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new ShiMingActivity$4$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T resolves to RuntimeException at the call, letting checked throwables escape unchanged.
        throw (T) thrown;
    }
}
