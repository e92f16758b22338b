/*
 * Click listener for the camera option of the picture dialog. onClick wraps the click in a join
 * point and a closure and hands them to SingleClickAspect's around advice. The click body,
 * onClick_aroundBody0, runs only when the advice proceeds into the closure; it opens the camera
 * with the activity's picCount limit and dismisses the dialog. The static join-point descriptor is
 * built once, at class initialisation, so each click only creates its per-call join point.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishArticleActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final PublishArticleActivity activity;

    final Dialog pickDialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("PublishArticleActivity.java", PublishArticleActivity$4.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishArticleActivity$4",
                "android.view.View", "view", "", "void"), 159);
    }

    PublishArticleActivity$4(PublishArticleActivity activity, Dialog pickDialog) {
        this.activity = activity;
        this.pickDialog = pickDialog;
    }

    static final void onClick_aroundBody0(PublishArticleActivity$4 listener, View view, JoinPoint point) {
        listener.activity.open_Camera(listener.activity.picCount);
        listener.pickDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Routed through SingleClickAspect to filter repeated clicks
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order this, view, point must match the indexes the closure's run method casts.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new PublishArticleActivity$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
