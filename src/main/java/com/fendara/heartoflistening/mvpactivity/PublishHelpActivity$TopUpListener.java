/*
 * Handles the top-up text in the reward dialog. onClick routes each tap through SingleClickAspect
 * inside a ClickClosure, and handleClick starts VipManangeActivity. The reward dialog stays open,
 * and the balance it shows is not reloaded when the user comes back.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishHelpActivity$TopUpListener implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit from the static block; every onClick builds its join point from
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PublishHelpActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishHelpActivity.java", PublishHelpActivity$TopUpListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishHelpActivity$TopUpListener", "android.view.View", "v", "", "void"), 232);
    }

    PublishHelpActivity$TopUpListener(PublishHelpActivity activity) {
        this.activity = activity;
    }

    //跳转充值页面
    static final void handleClick(PublishHelpActivity$TopUpListener listener, View view, JoinPoint point) {
        // The activity serves as both the Context and the source of startActivity, so no new-task
        // flag is needed.
        listener.activity.startActivity(new Intent(listener.activity, VipManangeActivity.class));
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure packs this listener, the view and a join point; the aspect decides
            // whether the new screen is started.
            SingleClickAspect.aspectOf().aroundJoinPoint(new PublishHelpActivity$TopUpListener$ClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the Throwable unchanged so that checked exceptions pass through onClick without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
