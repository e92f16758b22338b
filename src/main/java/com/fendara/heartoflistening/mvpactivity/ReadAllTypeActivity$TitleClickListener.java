/*
 * Click listener for one title of ReadAllTypeActivity; its action sets the activity's ViewPager to
 * the stored index. The static part is built once at class load, and each click wraps the
 * listener, the view and a fresh JoinPoint into ReadAllTypeActivity$TitleClickClosure for
 * SingleClickAspect, whose closure calls back into onClick_aroundBody0. Throwables leave onClick
 * unchanged through rethrow.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadAllTypeActivity$TitleClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ReadAllTypeActivity activity;
    /**
     * Page index this title stands for, handed to setCurrentItem on each click the aspect lets
     * through.
     */
    final int index;

    static {
        initJoinPoints();
    }

    // Join point describing onClick for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ReadAllTypeActivity.java", ReadAllTypeActivity$TitleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.TitleClickListener",
                        "android.view.View", "v", "", "void"), 159);
    }

    ReadAllTypeActivity$TitleClickListener(ReadAllTypeActivity readAllTypeActivity, int indext) {
        this.activity = readAllTypeActivity;
        index = indext;
    }

    /**
     * Only the listener's fields are used; view and point are taken so the signature matches the
     * closure's call.
     */
    static final void onClick_aroundBody0(ReadAllTypeActivity$TitleClickListener listener, View view, JoinPoint point) {
        listener.activity.viewPager.setCurrentItem(listener.index);
    }

    // Click handling runs through SingleClickAspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order must match the casts in ReadAllTypeActivity$TitleClickClosure.run.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ReadAllTypeActivity$TitleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException where it is called, so a checked throwable passes out
     * unwrapped; the return type only lets onClick write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
