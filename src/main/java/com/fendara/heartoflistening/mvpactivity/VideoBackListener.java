/*
 * Click listener for the video screen's back icon that closes the given
 * PsychologicalVideoActivity. onClick builds an AspectJ join point from the static ajc$tjp_0 and
 * packs this listener, the view and that point into VideoBackListener$AjcClosure1. It passes the
 * closure to SingleClickAspect's around advice. The closure's run then calls onClick_aroundBody0,
 * where the activity is finished.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoBackListener implements View.OnClickListener {
    /**
     * Activity to finish, fixed by the constructor.
     */
    final PsychologicalVideoActivity activity;

    VideoBackListener(PsychologicalVideoActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        Factory factory = new Factory("PsychologicalVideoActivity.java", VideoBackListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PsychologicalVideoActivity$1", "android.view.View", "v", "", "void"), 68);
    }

    @Override
    public void onClick(View v) {
        try {
            // The closure reads index 0 as the listener, 1 as the view and 2 as the join point,
            // matching the args order below.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.aroundJoinPoint((new VideoBackListener$AjcClosure1(
                    args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the view and join point and finishes the listener's activity.
     */
    static final void onClick_aroundBody0(VideoBackListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
