/*
 * Click listener for PublishArticleActivity whose action finishes that activity. The static
 * join-point description is built once at class load; every click builds a JoinPoint from it and
 * passes the listener, view and join point in a PublishArticleActivity$1$AjcClosure1 to
 * SingleClickAspect's around advice. Any throwable from that path escapes onClick unchanged.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishArticleActivity$CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final PublishArticleActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("PublishArticleActivity.java", PublishArticleActivity$CloseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishArticleActivity$1",
                "android.view.View", "v", "", "void"), 108);
    }

    PublishArticleActivity$CloseClickListener(PublishArticleActivity activity) {
        this.activity = activity;
    }

    /**
     * The close action: it ignores view and point and only calls finish on the owning activity.
     */
    static final void onClick_aroundBody0(PublishArticleActivity$CloseClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        // Routed through SingleClickAspect to filter repeated clicks
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // AroundClosure keeps this array as its state; listener, view, join point is the slot
            // order read back.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new PublishArticleActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables leave onClick
     * without wrapping; the return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
