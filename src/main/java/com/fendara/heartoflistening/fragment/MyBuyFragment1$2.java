/*
 * Handles the tap on the empty-list button by closing the host activity and posting a ScanEnity
 * event on the default EventBus. onClick does not run that body directly. It packs the listener,
 * view and join point into a closure and hands it to SingleClickAspect, which calls
 * onClick_aroundBody0 through the closure only when it lets the click through. The static
 * join-point description is built once when the class loads and is reused for every click.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MyBuyFragment1$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final MyBuyFragment1 fragment;

    static {
        ajc$preClinit();
    }

    MyBuyFragment1$2(MyBuyFragment1 fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyBuyFragment1.java", MyBuyFragment1$2.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyBuyFragment1$2", "android.view.View", "v", "", "void"), 166);
    }

    static final void onClick_aroundBody0(MyBuyFragment1$2 listener, View v, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            // The single-click aspect decides whether the actual click body runs
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MyBuyFragment1$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables from the aspect leave onClick unwrapped, even though onClick
            // cannot declare them.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
