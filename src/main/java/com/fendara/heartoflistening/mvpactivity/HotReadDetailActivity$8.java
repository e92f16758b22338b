/*
 * Receives the choice made in the bottom menu shown by jubaoDialog. onClick boxes the int index
 * with Conversions.intObject so it can travel in the join point and the closure's state array. It
 * then passes the closure to SingleClickAspect. The closure's run calls onClick_aroundBody0, which
 * starts the report request for index 0 only. The text argument is never read.
 */
package com.fendara.heartoflistening.mvpactivity;

import cn.leo.click.SingleClickAspect;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HotReadDetailActivity$8 implements OnMenuItemClickListener {
    /**
     * Set once by ajc$preClinit from the static initializer; makeJP needs it on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HotReadDetailActivity activity;

    HotReadDetailActivity$8(HotReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String text, int index) {
        // the click is routed through SingleClickAspect, which filters repeated taps
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, text, Conversions.intObject(index));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, text, Conversions.intObject(index), joinPoint};
            aspect.aroundJoinPoint(new HotReadDetailActivity$8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HotReadDetailActivity.java", HotReadDetailActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.fendara.heartoflistening.mvpactivity.HotReadDetailActivity$8",
                        "java.lang.String:int", "text:index", "", "void"),
                525);
    }

    static final void onClick_aroundBody0(HotReadDetailActivity$8 listener, String text, int index, JoinPoint joinPoint) {
        // Any index other than 0 is ignored. The menu built in jubaoDialog has a single entry, at
        // index 0.
        if (index == 0) {
            listener.activity.jubao();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
