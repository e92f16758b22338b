/*
 * Click listener for the protocol screen's back icon that closes the given ProtocolsActivity.
 * onClick does not finish the activity directly. It builds an AspectJ join point and packs this
 * listener, the view and that point into ProtocolsBackListener$AjcClosure1. It then hands the
 * closure to SingleClickAspect's around advice, and the closure's run calls onClick_aroundBody0,
 * which does the finish.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProtocolsBackListener implements View.OnClickListener {
    /**
     * Activity to close, set once in the constructor.
     */
    final ProtocolsActivity activity;

    ProtocolsBackListener(ProtocolsActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        Factory factory = new Factory("ProtocolsActivity.java", ProtocolsBackListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ProtocolsActivity$2", "android.view.View", "v", "", "void"), 81);
    }

    @Override
    public void onClick(View v) {
        try {
            // The closure reads index 0 as the listener, 1 as the view and 2 as the join point,
            // matching the args order below.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.aroundJoinPoint((new ProtocolsBackListener$AjcClosure1(
                    args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the view and join point and finishes the activity held by the listener.
     */
    static final void onClick_aroundBody0(ProtocolsBackListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
