/*
 * Handles the "go to home" text on MyCollectFragment1's empty view. onClick does not do the work
 * itself. It builds a join point from the static part set in the class initializer, packs the
 * listener, view and join point into a closure, and passes the closure to
 * SingleClickAspect.aroundJoinPoint. onClickBody runs only when that closure's run is invoked. The
 * body finishes the hosting activity and posts a ScanEnity event on the default EventBus.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MyCollectFragment1$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajcStaticPart = null;
    @Override
    public void onClick( View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcStaticPart, MyCollectFragment1$3.this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order has to match the indices that MyCollectFragment1$3$AjcClosure1.run reads:
            // listener, view, join point.
            Object[] config = {MyCollectFragment1$3.this, view,joinPoint};
            aspect.aroundJoinPoint(new MyCollectFragment1$3$AjcClosure1(config).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any throwable from the aspect, including checked ones, propagate
            // unchanged.
            throw rethrow(throwable);
        }
    }

    final MyCollectFragment1 fragment;

    MyCollectFragment1$3(MyCollectFragment1 fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(MyCollectFragment1$3 listener, View view,JoinPoint joinPoint) {
            listener.fragment.getActivity().finish();
            EventBus.getDefault().post(new ScanEnity("900"));//转到首页fragment
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectFragment1.java", MyCollectFragment1$3.class);
        // The static part describes onClick's signature for the join point. The static initializer
        // sets it, so it exists before any click.
        ajcStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyCollectFragment1$3", "android.view.View", "v", "", "void"), 231);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
