/*
 * Back-button listener for DecompressionDetailActivity whose click goes through SingleClickAspect.
 * onClick wraps listener, view and a fresh join point in a BackClickListenerClosure and passes it
 * to the aspect's around advice, which decides whether the click proceeds. The click body,
 * onClickBody, does nothing but finish the activity.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DecompressionDetailActivity$BackClickListener implements View.OnClickListener {
    /**
     * Set by initStaticParts from the static block, so it is ready before the first onClick; each
     * click builds its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart pointcutStaticPart = null;

    static {
        initStaticParts();
    }

    final DecompressionDetailActivity activity;

    DecompressionDetailActivity$BackClickListener(DecompressionDetailActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(DecompressionDetailActivity$BackClickListener backClickListener, View view, JoinPoint joinPoint) {
        backClickListener.activity.finish();
    }

    // Runs the click body through SingleClickAspect.
    @Override
    public void onClick(View view) {
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new com.fendara.heartoflistening.mvpactivity.BackClickListenerClosure(new Object[]{this, view, Factory.makeJP(pointcutStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A failure inside the advice or the body surfaces from onClick as it is.
            throw rethrow(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DecompressionDetailActivity.java", DecompressionDetailActivity$BackClickListener.class);
        pointcutStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.DecompressionDetailActivity$2", "android.view.View", "view", "", "void"), 165);
    }

    // Rethrows any Throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
