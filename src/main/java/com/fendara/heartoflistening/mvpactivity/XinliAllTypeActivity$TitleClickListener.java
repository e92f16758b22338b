/*
 * Click listener for one title of XinliAllTypeActivity, created by that activity's title adapter;
 * the action moves the activity's ViewPager to index. The static part is built once at class load,
 * and each click packs the listener, the view and a new JoinPoint into a TitleClickListenerClosure
 * handed to SingleClickAspect's around advice.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XinliAllTypeActivity$TitleClickListener implements View.OnClickListener {
    // Join point describing onClick, handed to SingleClickAspect
    private static JoinPoint.StaticPart clickPart;
    /**
     * The activity is reached through the adapter, so the listener acts on whichever activity
     * built that adapter.
     */
    final XinliAllTypeActivity$TitleNavigatorAdapter adapter;
    /**
     * Index 0 is the fixed first title and n is label record n-1, as numbered by the adapter's
     * getTitleView.
     */
    final int index;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TitleClickListener.java", XinliAllTypeActivity$TitleClickListener.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.TitleClickListener",
                        "android.view.View", "v", "", "void"), 158);
    }

    XinliAllTypeActivity$TitleClickListener(XinliAllTypeActivity$TitleNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    static final void onClickBody(XinliAllTypeActivity$TitleClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.activity.viewPager.setCurrentItem(listener.index);
    }

    // The click runs through SingleClickAspect, which then calls onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // AroundClosure keeps this array as its state, read back in slot order listener, view,
            // join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new TitleClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
