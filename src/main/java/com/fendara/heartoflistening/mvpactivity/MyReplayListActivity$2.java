/*
 * Back button listener for MyReplayListActivity that closes the screen. It keeps the activity
 * passed in at construction. onClick builds a join point for the click and passes a closure to
 * SingleClickAspect, while onClickAroundBody holds the actual finish call. The static join point
 * part is created once when the class loads and is then used for every click.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyReplayListActivity$2 implements View.OnClickListener {
    /**
     * Null until the static block runs initJoinPoints. It is read by every onClick call.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MyReplayListActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyReplayListActivity.java", MyReplayListActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyReplayListActivity$2",
                        "android.view.View", "view", "", "void"), 83);
    }

    MyReplayListActivity$2(MyReplayListActivity activity) {
        this.activity = activity;
    }

    /**
     * The finish call reached through the closure. It ignores the view and the join point.
     */
    static final void onClickAroundBody(MyReplayListActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // Runs the click body through SingleClickAspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MyReplayListActivity$BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables pass through unchanged, without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable leave undeclared. The RuntimeException return type
     * only makes "throw rethrow(...)" compile.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
