/*
 * Handles taps on the go-home button of MyCollectFragment2's empty view. onClick does not perform
 * the action itself. It packs this listener, the view and a join point into
 * MyCollectFragment2$3$AjcClosure1 and hands that to SingleClickAspect.aroundJoinPoint, which
 * decides whether run, and with it onClickBody, is called. onClickBody finishes the host activity
 * and then posts a ScanEnity with code "900" on the default EventBus.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MyCollectFragment2$3 implements View.OnClickListener {
    static final void onClickBody(MyCollectFragment2$3 listener, View v, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }

    /**
     * Runs once from the static block, so onClickJoinPoint, which describes onClick, is set before
     * any instance handles a click.
     */
    private static void preClinit() {
        Factory factory = new Factory("MyCollectFragment2.java", MyCollectFragment2$3.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyCollectFragment2$3", "android.view.View", "v", "", "void"), 231);
    }

    MyCollectFragment2$3(final MyCollectFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(final View v) {
        try {
            JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[] { this, v, jp };
            aspect.aroundJoinPoint(new MyCollectFragment2$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged without a throws clause on onClick; because the generic cast
     * is erased, checked exceptions from the aspect pass through as they are.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    final MyCollectFragment2 fragment;

    static {
        preClinit();
    }
}
