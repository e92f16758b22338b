/*
 * Handles a tap on a tag in LingTipAdapter by asking the adapter's SelectManager to perform a
 * click on the bound model. onClick does not run that body directly. It wraps the call in an
 * AspectJ join point and closure and hands them to SingleClickAspect. When the aspect proceeds,
 * LingTipAdapterClickListenerClosure.run calls onClickAroundBody.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.DataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LingTipAdapterClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once by the static initializer and shared
     * by every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final LingTipAdapter adapter;
    final DataModel model;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LingTipAdapter.java", LingTipAdapterClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.fendara.heartoflistening.mvpactivity.adapter.LingTipAdapterClickListener",
                        "android.view.View", "v", "", "void"), 120);
    }

    LingTipAdapterClickListener(LingTipAdapter adapter, DataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * The actual click body, reached only through the closure's run.
     */
    static final void onClickAroundBody(LingTipAdapterClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.getSelectManager().performClick(listener.model);
    }

    // 经 SingleClickAspect 过滤重复点击后再执行点击逻辑
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matters, because the closure's run casts index 0 to the listener, 1 to the
            // View and 2 to the JoinPoint.
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new LingTipAdapterClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
