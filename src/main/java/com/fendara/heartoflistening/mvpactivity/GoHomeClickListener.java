/*
 * Handles taps on the empty-list "去首页" link. onClick builds an AspectJ join point and passes a
 * GoHomeClickClosure to SingleClickAspect. If the aspect proceeds, the closure calls
 * onClick_aroundBody0, which finishes the activity and posts a ScanEnity("900") on the default
 * EventBus. The join-point descriptor shared by every click is built once in the class
 * initializer.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 *  ==============================================================================================================
 * 去首页的点击监听
 * */

class GoHomeClickListener implements View.OnClickListener {

    final SysMsgActivity activity;
    private static JoinPoint.StaticPart joinPoint;

    static {
        ajc$preClinit();
    }

    GoHomeClickListener(SysMsgActivity activity) {
        this.activity = activity;
    }


    /**
     * The click body, reached only through GoHomeClickClosure.run. It finishes the activity before
     * posting the event.
     */
    static final void onClick_aroundBody0(GoHomeClickListener goHomeClickListener, View view, JoinPoint joinPoint) {
        goHomeClickListener.activity.finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }

    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // GoHomeClickClosure.run reads this array by index, so the order must stay listener,
            // view, join point.
            Object[] state = new Object[]{this, view, point};
            aspect.aroundJoinPoint(new GoHomeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // sneakyThrow rethrows the original Throwable unchanged, including checked ones, so
            // nothing from the aspect is wrapped.
            throw sneakyThrow(ex);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SysMsgActivity.java", GoHomeClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.SysMsgActivity$2", "android.view.View", "v", "", "void"), 153);
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws E {
        throw (E) ex;
    }
}
