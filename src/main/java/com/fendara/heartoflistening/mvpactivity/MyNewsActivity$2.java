/*
 * Click listener for the home link on the message screen's empty view. onClick builds a join point
 * for the call and hands SingleClickAspect a closure over the listener, the view and that join
 * point. The real body finishes the activity and posts a ScanEnity carrying "900" on the default
 * EventBus, and it runs only when that advice proceeds. The static join-point description is built
 * once when the class loads.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MyNewsActivity$2 implements View.OnClickListener {
    final MyNewsActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        preClinit();
    }

    MyNewsActivity$2(MyNewsActivity activity) {
        this.activity = activity;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyNewsActivity.java", MyNewsActivity$2.class);
        // Describes onClick's signature, with its View parameter and void return, so every click's
        // join point can share one static part.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyNewsActivity$2", "android.view.View", "v", "", "void"), 157);
    }

    final static void onClick_aroundBody0(MyNewsActivity$2 object, View v, JoinPoint thisJoinPoint) {
        object.activity.finish();
        EventBus.getDefault().post(new ScanEnity("900"));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] objArray = new Object[]{this, v, thisJoinPoint};
            aspect.aroundJoinPoint(new MyNewsActivity$2$AjcClosure1(objArray).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Any throwable from the advice or the body leaves through rethrow unchanged, so
            // checked ones escape onClick without a throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
