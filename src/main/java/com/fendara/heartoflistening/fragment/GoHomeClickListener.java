/*
 * Handles taps on the go-home text of HistoryFragment3's empty view. As in the delete listener,
 * onClick wraps the body in an AspectJ join point and closure and hands them to
 * SingleClickAspect's around advice, which runs the body only if it proceeds. The body closes the
 * hosting activity and posts a ScanEnity event on the default EventBus.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

final class GoHomeClickListener implements View.OnClickListener {
    final HistoryFragment3 fragment;

    GoHomeClickListener(HistoryFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new GoHomeClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(GoHomeClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }
    /**
     * This declaration must stay above the static block below, since static initializers run in
     * text order and the null initializer would otherwise erase the part that block builds.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HistoryFragment3.java", GoHomeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.HistoryFragment3$1", "android.view.View", "v", "", "void"), 161);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
