/*
 * Click listener for the close icon of the notice dialog. Each click is wrapped in a join point
 * and handed to SingleClickAspect, which decides whether the closure runs the real body,
 * onClick_aroundBody0, and that body dismisses the activity's dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecyclieVideoActivity1$13 implements View.OnClickListener {
    /**
     * Static description of this onClick execution, built once when the class loads; each click
     * only adds the runtime join point on top of it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RecyclieVideoActivity1 activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1$13.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1$13", "android.view.View", "v", "",
                "void"), 691);
    }

    RecyclieVideoActivity1$13(RecyclieVideoActivity1 activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(RecyclieVideoActivity1$13 listener, View view, JoinPoint joinPoint) {
        listener.activity.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new RecyclieVideoActivity1$13$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ rethrows any Throwable from the aspect unchanged, checked ones included,
            // even though onClick cannot declare them.
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
