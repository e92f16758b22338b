/*
 * Back-button listener for MyBuyFragment3 whose click goes through SingleClickAspect. onClick
 * wraps listener, view and a fresh join point in a MyBuyFragment3$BackClickClosure and hands it to
 * the aspect's around advice, which decides whether the body runs. The body closes the host
 * activity and then posts a ScanEnity event.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MyBuyFragment3$BackClickListener implements View.OnClickListener{
    private MyBuyFragment3 fragment;
    MyBuyFragment3$BackClickListener(MyBuyFragment3 fragment){
        this.fragment = fragment;
    }
    /**
     * The real click body, reached only through MyBuyFragment3$BackClickClosure.run when the aspect lets the
     * click proceed.
     */
    static final void onClickBody(MyBuyFragment3$BackClickListener objThis, View v, JoinPoint joinPoint) {
        // getActivity() must be non-null here, so the fragment has to be attached when the click
        // runs. The ScanEnity("900") then reaches each EventBus subscriber, such as
        // BaseActivity.onReceiveBillcodeEvent, which passes the code on to receiveScancode.
        objThis.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }

    /**
     * Built once in the static block and shared by every click; each click makes its own JoinPoint
     * from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        Factory factory = new Factory("MyBuyFragment3.java", MyBuyFragment3$BackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyBuyFragment3$2", "android.view.View", "v", "", "void"), 166);
    }

    // The click body runs through SingleClickAspect's around advice
    @Override
    public void onClick(View v) {
        try {
            // The element order must match the casts in MyBuyFragment3$BackClickClosure.run: listener, view, join
            // point.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint((new MyBuyFragment3$BackClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable leaves onClick unchanged and undeclared.
        throw (T) thrown;
    }
}
