/*
 * Flips the checked state of the iv_kick radio button on each click the aspect lets through, using
 * SingleClickAspect to decide whether a click proceeds. onClick makes a join point from the static
 * part built at class load and packs listener, view and join point into a
 * LivePushNewActivityKickToggleClosure. It hands the closure to the aspect, which later calls
 * onClickBody.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.support.v7.widget.AppCompatRadioButton;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePushNewActivityKickToggleListener implements android.view.View.OnClickListener {
    final LivePushNewActivity activity;
    final AppCompatRadioButton iv_kick;

    LivePushNewActivityKickToggleListener(LivePushNewActivity activity, AppCompatRadioButton iv_kick) {
        this.activity = activity;
        this.iv_kick = iv_kick;
    }

    @Override
    public void onClick(android.view.View v) {
        // The click body runs through SingleClickAspect to filter repeated clicks
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new LivePushNewActivityKickToggleClosure(state).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads the current isChecked value and writes its opposite, so checked true becomes false and
     * false becomes true; v and joinPoint are not read.
     */
    static final void onClickBody(LivePushNewActivityKickToggleListener listener, android.view.View v, JoinPoint joinPoint) {
        if(listener.iv_kick.isChecked()){
            listener.iv_kick.setChecked(false);
        }else{
            listener.iv_kick.setChecked(true);
        }
    }


    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivityKickToggleListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$3", "android.view.View", "v", "", "void"), 358);
    }

    static {
        // Runs at class load, so ajc$tjp_0 is ready before the first onClick uses it.
        ajc$preClinit();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
