/*
 * Back-control listener for BannerHuifangActivity that does not act on a click directly. onClick
 * makes a join point from the static description built at class load, packs itself, the view and
 * that join point into a BackClickClosure, and hands it to SingleClickAspect. Finishing the
 * activity happens only in handleClick, reached through that closure.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final BannerHuifangActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BannerHuifangActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.BackClickListener",
                        "android.view.View", "view", "", "void"), 83);
    }

    BackClickListener(BannerHuifangActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the activity held by the listener; it is called only from BackClickClosure.run.
     */
    static final void handleClick(BackClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        // the click goes through SingleClickAspect, which decides whether handleClick runs
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Positions 0 to 2 must keep this order to match the casts in BackClickClosure.run.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
