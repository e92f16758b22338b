/*
 * Handles a tap on one tab title by moving LiveNewFragment's ViewPager to that tab's index.
 * onClick does not act directly: it builds a join point from the static viewClickPoint and hands a
 * LiveNewTitleClickClosure to SingleClickAspect, and onClickBody runs only if the aspect proceeds.
 * Index and adapter are fixed when LiveNewTitleAdapter creates the listener.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveNewTitleClickListener implements View.OnClickListener {
    final int index;

    final LiveNewTitleAdapter adapter;

    LiveNewTitleClickListener(LiveNewTitleAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    static final void onClickBody(LiveNewTitleClickListener listener, View v, JoinPoint joinPoint) {
        // index is the tab position, which equals the page position because both adapters count
        // records + 1 with the fixed tab at 0.
        listener.adapter.fragment.viewPager.setCurrentItem(listener.index);
    }
    //==================== AOP.start ====================

    private static JoinPoint.StaticPart viewClickPoint;

    static {
        initJoinPoints();
    }

    /**
     * Clicks are routed through SingleClickAspect, which drops repeated clicks.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new LiveNewTitleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked Throwables from the aspect pass through the unchecked cast in rethrow
            // unchanged.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveNewFragment.java", LiveNewTitleClickListener.class);
        viewClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveNewFragment$1$1", "android.view.View", "v", "", "void"), 135);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //==================== AOP.end ====================
}
