/*
 * Handles a click that finishes LivePushNewActivity and dismisses the DialogPlus it was given,
 * with the body routed through SingleClickAspect. onClick builds a join point from the static part
 * prepared at class load and packs listener, view and join point into a
 * LivePushNewActivityFinishClosure. It then hands the closure to the aspect, which decides whether
 * onClickBody runs.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePushNewActivityFinishListener implements android.view.View.OnClickListener {
    final LivePushNewActivity activity;
    final DialogPlus dialogPlus;

    LivePushNewActivityFinishListener(LivePushNewActivity activity, DialogPlus dialogPlus) {
        this.activity = activity;
        this.dialogPlus = dialogPlus;
    }

    @Override
    public void onClick(android.view.View v) {
        // The click body runs through SingleClickAspect to filter repeated clicks
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The slot order here must match the casts in the closure's run method: listener, then
            // view, then join point.
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new LivePushNewActivityFinishClosure(state).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final void onClickBody(LivePushNewActivityFinishListener listener, android.view.View v, JoinPoint joinPoint) {
        // The activity is finished before the dialog is dismissed; both references come from the
        // constructor and are fixed for the listener's life.
        listener.activity.finish();
        listener.dialogPlus.dismiss();
    }


    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivityFinishListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$26", "android.view.View", "v", "", "void"), 1370);
    }

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any onClick passes it to makeJP.
        ajc$preClinit();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
