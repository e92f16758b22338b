/*
 * Routes a tap on a LingtibiAdapter tag to the adapter's SelectManager.performClick for the bound
 * model. onClick builds an AspectJ join point and a LingtibiAdapterClickListenerClosure and passes
 * them to SingleClickAspect. The closure's run calls onClickAroundBody only if the aspect lets the
 * click through.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.DataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LingtibiAdapterClickListener implements View.OnClickListener {
    /**
     * Static join point data for onClick, filled in once by the static initializer.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final LingtibiAdapter adapter;
    ///<< 按钮绑定数据
    final DataModel model;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LingtibiAdapter.java", LingtibiAdapterClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.fendara.heartoflistening.mvpactivity.adapter.LingtibiAdapterClickListener",
                        "android.view.View", "v", "", "void"), 120);
    }

    LingtibiAdapterClickListener(LingtibiAdapter adapter, DataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Holds the click logic itself. It is reached only through the closure when the aspect
     * proceeds.
     */
    static final void onClickAroundBody(LingtibiAdapterClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.getSelectManager().performClick(listener.model);
    }

    // 经 SingleClickAspect 过滤重复点击后再执行点击逻辑
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure casts these by position, so the listener, View and JoinPoint must stay
            // at indexes 0, 1 and 2.
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new LingtibiAdapterClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
