/*
 * Click handler for the go-home button in HistoryFragment4's empty view. onClick builds an AspectJ
 * join point and passes a BackClickClosure to SingleClickAspect, which decides whether onClickBody
 * runs. The body finishes the host activity and posts a ScanEnity with code "900" on EventBus. The
 * static join-point description is built once in the class initializer, before any click.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class BackClickListener implements View.OnClickListener {
    final HistoryFragment4 fragment;

    BackClickListener(HistoryFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //交给SingleClickAspect防重复点击，再执行onClickBody
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in BackClickClosure.run: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw only satisfies Java's flow rules.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        // Requires the fragment to still be attached, because getActivity() returns null after it
        // is detached.
        listener.fragment.getActivity().finish();
        //回到第一个Fragment界面
        EventBus.getDefault().post(new ScanEnity("900"));
    }


    private static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HistoryFragment4.java", BackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.HistoryFragment4$1", "android.view.View", "v", "", "void"), 154);
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
