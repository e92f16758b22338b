/*
 * Handles the picture icon inside the reward dialog. onClick sends each tap through
 * SingleClickAspect inside a ClickClosure, and handleClick opens the activity's selectPic chooser.
 * The reward dialog is not dismissed here, so the chooser opens on top of it.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishHelpActivity$PictureListener implements View.OnClickListener {
    /**
     * Created once by ajc$preClinit in the static block and used by every onClick to build its
     * join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PublishHelpActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishHelpActivity.java", PublishHelpActivity$PictureListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishHelpActivity$PictureListener", "android.view.View", "v", "", "void"), 244);
    }

    PublishHelpActivity$PictureListener(PublishHelpActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(PublishHelpActivity$PictureListener listener, View view, JoinPoint point) {
        // Opens the same camera-or-album dialog that the iv_picture button on the main form opens.
        listener.activity.selectPic();
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure carries this listener, the view and a join point; the aspect decides
            // whether handleClick runs.
            SingleClickAspect.aspectOf().aroundJoinPoint(new PublishHelpActivity$PictureListener$ClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
