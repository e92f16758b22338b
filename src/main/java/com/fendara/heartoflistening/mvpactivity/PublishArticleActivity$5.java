/*
 * Click listener for the album option of the picture dialog, built the same way as the camera
 * option's listener. onClick packs itself, the view and a join point into a closure for
 * SingleClickAspect's around advice. When the advice proceeds, onClick_aroundBody0 asks for
 * external storage write permission if it is not granted yet. It then closes the dialog and opens
 * the gallery picker, limited to picCount images.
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

class PublishArticleActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final PublishArticleActivity activity;

    final Dialog pickDialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("PublishArticleActivity.java", PublishArticleActivity$5.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishArticleActivity$5",
                "android.view.View", "view", "", "void"), 167);
    }

    PublishArticleActivity$5(PublishArticleActivity activity, Dialog pickDialog) {
        this.activity = activity;
        this.pickDialog = pickDialog;
    }

    static final void onClick_aroundBody0(PublishArticleActivity$5 listener, View view, JoinPoint point) {
        // requestPermissions returns at once, so getPicFrom below runs in this same call whatever
        // the user answers. 1000 is the request code handed back with the permission result.
        if (ContextCompat.checkSelfPermission(listener.activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(listener.activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1000);
        }
        listener.pickDialog.dismiss();
        listener.activity.getPicFrom(listener.activity.picCount);
    }

    @Override
    public void onClick(View view) {
        // Routed through SingleClickAspect to filter repeated clicks
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new PublishArticleActivity$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to the inferred T lets a checked Throwable leave onClick without a throws
     * clause. The method never returns normally; its RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
