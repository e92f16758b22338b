/*
 * Click listener for one tab title in MyPublishNewActivity's indicator, which moves the pager to
 * that tab. Each instance holds the navigator adapter and the tab index it was built for. onClick
 * does not switch pages itself. It wraps the call in a closure and passes it to SingleClickAspect,
 * and onClickAroundBody holds the actual page change.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyPublishNewActivity$2$1 implements View.OnClickListener {
    /**
     * Stays null until the static block runs initJoinPoints when the class loads. It is shared by
     * every instance and every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MyPublishNewActivity$TitleNavigatorAdapter adapter;
    /**
     * Position of the tab this listener serves. For example, index 1 selects the second page of
     * the pager.
     */
    final int index;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyPublishNewActivity.java", MyPublishNewActivity$2$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyPublishNewActivity$2$1",
                        "android.view.View", "v", "", "void"), 132);
    }

    MyPublishNewActivity$2$1(MyPublishNewActivity$TitleNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    /**
     * Reaches the pager through adapter.activity and selects page index. It reads no state from
     * the view or the join point.
     */
    static final void onClickAroundBody(MyPublishNewActivity$2$1 listener, View view, JoinPoint joinPoint) {
        listener.adapter.activity.viewPager.setCurrentItem(listener.index);
    }

    @Override
    public void onClick(View v) {
        // Runs the click body through SingleClickAspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new MyPublishNewActivity$TitleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked Throwable from the aspect call is rethrown unchanged, without being
            // declared or wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave without a throws clause. The
     * RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
