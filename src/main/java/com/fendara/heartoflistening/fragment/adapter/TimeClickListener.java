/*
 * Click listener for one time slot that sends each tap through SingleClickAspect's around advice
 * before it reaches the adapter's select manager. The static initializer builds the join-point
 * description once for the class. onClick packs the listener, view and join point into a
 * TimeClickListenerClosure. When the advice proceeds, the closure calls handleClick, which
 * performs the click on this slot's item.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.DataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TimeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Must complete before any click, since onClick passes clickJoinPoint to Factory.makeJP.
        ajc$preClinit();
    }

    final TimeAdapter adapter;
    final DataModel model;

    TimeClickListener(TimeAdapter adapter, DataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // Routes the click through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new TimeClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TimeAdapter.java", TimeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.TimeAdapter$4", "android.view.View", "v", "", "void"), 123);
    }

    /**
     * Target of TimeClickListenerClosure.run. The view and join point arguments are not used here.
     */
    static final void handleClick(TimeClickListener timeClickListener, View view, JoinPoint joinPoint) {
        timeClickListener.adapter.getSelectManager().performClick(timeClickListener.model);
    }

    /**
     * Rethrows any Throwable unchanged and unwrapped, checked ones included, because the cast to
     * the type parameter is erased at runtime. The RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
