/*
 * Handles the empty-state home button. Each click is wrapped in a closure and passed to
 * SingleClickAspect's around advice, and onClickBody runs only through that closure. The body
 * finishes the hosting activity and posts a ScanEnity on the default EventBus. The static part
 * that describes onClick is built once in the static initializer and reused for every join point.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 空布局“去首页”按钮的点击，经单击切面过滤重复点击
 */
class MyCollectFragment3$3 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyCollectFragment3 fragment;

    MyCollectFragment3$3(MyCollectFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The closure holds this listener, the view and a join point made from the shared
            // static part; nothing in onClick calls onClickBody directly.
            SingleClickAspect.aspectOf().aroundJoinPoint(new MyCollectFragment3$3$OnClickClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(MyCollectFragment3$3 listener, View v, JoinPoint joinPoint) {
        // getActivity() is used without a check, so the fragment must still be attached when the
        // body runs.
        listener.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }

    // 原样抛出切面中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked Throwable leave onClick, which declares none.
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // The signature built here must describe the real onClick(View) so the join point matches
        // this method.
        Factory factory = new Factory("MyCollectFragment3.java", MyCollectFragment3$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyCollectFragment3$3", "android.view.View", "v", "", "void"), 231);
    }
}
