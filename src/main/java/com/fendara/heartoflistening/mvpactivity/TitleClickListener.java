/*
 * Click listener for one tab title that switches CookiesActivity's ViewPager to the tab's index.
 * onClick wraps the call in a join point and passes it to SingleClickAspect, which reaches
 * handleItemClick through TitleClickListenerClosure1.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TitleClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint = getOnClickJoinPoint();

    private static JoinPoint.StaticPart getOnClickJoinPoint() {
        Factory factory = new Factory("CookiesActivity.java", TitleClickListener.class);
        return factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.TitleClickListener", "android.view.View", "v", "", "void"), 166);
    }

    final TitleNavigatorAdapter adapter;
    /**
     * Page position this title selects, fixed when TitleNavigatorAdapter creates the title view.
     */
    final int index;

    TitleClickListener(TitleNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    final static void handleItemClick(TitleClickListener listener, View v, JoinPoint point) {
        // No bounds check here; the index comes from the adapter's count, which matches the four
        // pager pages. The indicator follows through ViewPagerHelper.
        listener.adapter.activity.viewPager.setCurrentItem(listener.index);
    }

    // The click is handed to SingleClickAspect, which runs handleItemClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Kept in the order this, v, point that the closure casts back.
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new TitleClickListenerClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw TitleClickListener.<RuntimeException>rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
