/*
 * Receives taps on the bottom menu that HelpDetailActivity.jubaoDialog opens and routes them
 * through SingleClickAspect, in the same way as the delete dialog listener. onClick boxes the
 * index, builds a JoinPoint and a closure, and the aspect decides whether onClick_aroundBody0
 * runs. The static JoinPoint.StaticPart is created once, when the class initializes.
 */
package com.fendara.heartoflistening.mvpactivity;

import cn.leo.click.SingleClickAspect;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HelpDetailActivity$8 implements OnMenuItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HelpDetailActivity activity;

    static {
        ajc$preClinit();
    }

    HelpDetailActivity$8(HelpDetailActivity helpDetailActivity) {
        this.activity = helpDetailActivity;
    }

    @Override
    public void onClick(String text, int index) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, text, Conversions.intObject(index));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, text, Conversions.intObject(index), joinPoint};
            aspect.aroundJoinPoint(new HelpDetailActivity$8$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HelpDetailActivity.java", HelpDetailActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.HelpDetailActivity$8", "java.lang.String:int", "text:index", "", "void"), 552);
    }

    static final void onClick_aroundBody0(HelpDetailActivity$8 listener, String text, int index, JoinPoint joinPoint) {
        // The menu holds a single entry, so index 0 is the report item and starts the report
        // request. The text argument is not checked.
        if (index == 0) {
            listener.activity.jubao();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
