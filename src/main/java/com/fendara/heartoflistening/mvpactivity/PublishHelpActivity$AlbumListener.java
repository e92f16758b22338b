/*
 * Handles the album button of the picture-source dialog that selectPic builds. onClick passes the
 * tap to SingleClickAspect inside a ClickClosure, and the aspect decides whether handleClick runs.
 * handleClick requests the storage permission when it is missing, dismisses the dialog and opens
 * the gallery through the activity's getPicFrom. The static join-point part is created once in the
 * class initializer, so every onClick can build its join point from it.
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

class PublishHelpActivity$AlbumListener implements View.OnClickListener {
    /**
     * Set by ajc$preClinit from the static block before any instance exists; each onClick passes
     * it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PublishHelpActivity activity;
    /**
     * The dialog this button sits in; it is kept so that handleClick can close it.
     */
    final Dialog pickDialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishHelpActivity.java", PublishHelpActivity$AlbumListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishHelpActivity$AlbumListener", "android.view.View", "view", "", "void"), 336);
    }

    PublishHelpActivity$AlbumListener(PublishHelpActivity activity, Dialog pickDialog) {
        this.activity = activity;
        this.pickDialog = pickDialog;
    }

    //没有存储权限时先申请，然后打开相册
    static final void handleClick(PublishHelpActivity$AlbumListener listener, View view, JoinPoint point) {
        // Without the storage permission, a request with code 1000 is made.
        if (ContextCompat.checkSelfPermission(listener.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(listener.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
        }
        // requestPermissions does not block, so the dialog closes and the gallery opens whether or
        // not the permission prompt has been answered.
        listener.pickDialog.dismiss();
        listener.activity.getPicFrom();
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure carries this listener, the view and a new join point, so handleClick
            // runs only for clicks the aspect accepts.
            SingleClickAspect.aspectOf().aroundJoinPoint(new PublishHelpActivity$AlbumListener$ClickClosure
                    (new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the original Throwable unchanged; the generic throws clause lets onClick, which
     * declares no checked exceptions, pass checked ones through without wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
