/*
 * Click listener for the empty view's button that sends every click through SingleClickAspect.
 * onClick builds a join point and a closure and hands both to the aspect. Only if the aspect
 * proceeds does the closure call performOnClick, which finishes the host activity and posts a
 * ScanEnity event. The static join point part is built once when the class loads and is reused for
 * every click.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class HistoryFragment2$1 implements View.OnClickListener {
    /**
     * Describes the execution of onClick(View); it is set in the static initializer and passed to
     * Factory.makeJP on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final HistoryFragment2 fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HistoryFragment2.java", HistoryFragment2$1.class);
        onClickJoinPoint =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.HistoryFragment2$1", "android.view.View", "v", "", "void"), 154);
    }

    HistoryFragment2$1(HistoryFragment2 historyFragment2) {
        this.fragment = historyFragment2;
    }

    /**
     * Static so that the closure can call it with the listener passed in explicitly. It finishes
     * the activity first and then posts ScanEnity with code "900" on the default EventBus.
     */
    static final void performOnClick(HistoryFragment2$1 listener, View view, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices that the closure's run method reads: listener at 0,
            // view at 1, join point at 2.
            Object[] closureArgs = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new HistoryFragment2$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the click body leaves onClick unchanged, including
            // checked exceptions that onClick does not declare.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable from the aspect without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
