/*
 * Listener for the close button that FullScreenListener adds after leaving full screen; it reaches
 * the activity through the FullScreenListener it holds. Each onClick makes a join point from the
 * description built once at class load, packs itself, the view and the join point into a
 * CloseClickClosure, and passes it to SingleClickAspect. The activity is finished only when that
 * closure runs handleClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseButtonListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final FullScreenListener outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BannerHuifangActivity.java", CloseButtonListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.CloseButtonListener",
                        "android.view.View", "view", "", "void"), 71);
    }

    CloseButtonListener(FullScreenListener outer) {
        this.outer = outer;
    }

    static final void handleClick(CloseButtonListener listener, View view, JoinPoint point) {
        // Finishes the BannerHuifangActivity kept in outer.activity.
        listener.outer.activity.finish();
    }

    @Override
    public void onClick(View v) {
        // the click goes through SingleClickAspect, which decides whether handleClick runs
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the casts in CloseClickClosure.run: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new CloseClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
