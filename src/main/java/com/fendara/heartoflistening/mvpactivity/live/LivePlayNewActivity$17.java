/*
 * Click handler that closes the activity's secretDialog. onClick wraps the call in an AspectJ join
 * point and closure and passes them to SingleClickAspect's around advice, and onClickBody runs
 * only if that advice proceeds. The activity's secretDialog must be non-null whenever this
 * listener can be clicked.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$17 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointPart;
    final LivePlayNewActivity activity;

    static {
        initJoinPoints();
    }

    LivePlayNewActivity$17(LivePlayNewActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$17.class);
        LivePlayNewActivity$17.joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$17", "android.view.View", "v", "", "void"), 879);
    }

    static final void onClickBody(LivePlayNewActivity$17 listener, View view, JoinPoint joinPoint) {
        // The clicked view and the join point are not used; every click that gets through the
        // advice dismisses the same dialog.
        listener.activity.secretDialog.dismiss();
    }

    public void onClick(View view) {
        JoinPoint joinPoint;
        try {
            joinPoint = Factory.makeJP(LivePlayNewActivity$17.joinPointPart, this, this, view);
            // The array this, view, joinPoint must stay in the order that
            // LivePlayNewActivity$17$AjcClosure1.run casts.
            SingleClickAspect.aspectOf().aroundJoinPoint(new LivePlayNewActivity$17$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable from the advice unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
