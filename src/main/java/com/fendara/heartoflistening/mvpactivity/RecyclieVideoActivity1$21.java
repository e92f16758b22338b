/*
 * Click listener for the down arrow in the video picker dialog. onClick passes each click through
 * SingleClickAspect as a join point, and the closure runs onClick_aroundBody0 only if the aspect
 * proceeds with it.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecyclieVideoActivity1$21 implements View.OnClickListener {
    /**
     * Static join point part for onClick, created once in the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RecyclieVideoActivity1 activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1$21.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1$21", "android.view.View", "v", "",
                "void"), 1165);
    }

    /**
     * Holds the activity so the static body can reach its package-private controDialog and rlUp
     * fields.
     */
    RecyclieVideoActivity1$21(RecyclieVideoActivity1 activity) {
        this.activity = activity;
    }

    /**
     * Closes the picker and shows the up arrow. The dismiss listener does the
     * same, so both paths end in the same state.
     */
    static final void onClick_aroundBody0(RecyclieVideoActivity1$21 listener, View view, JoinPoint joinPoint) {
        listener.activity.controDialog.dismiss();
        listener.activity.rlUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure gets this, view and joinPoint in the slot order that $21$AjcClosure1.run
            // reads back.
            aspect.aroundJoinPoint(new RecyclieVideoActivity1$21$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows whatever the aspect throws without wrapping, checked exceptions included.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
