/*
 * Click listener for the dialog's sure text; its body only dismisses the dialog. As with the
 * contact listener, onClick wraps the body in an OrderFragment$7$AjcClosure1 and passes it with a
 * JoinPoint to SingleClickAspect's around advice. The dismiss happens only if the advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderFragment$7 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrderFragment orderFragment;
    final Dialog dialog;

    static {
        // The static join point part must exist before the first click, since onClick passes it to
        // makeJP.
        ajc$preClinit();
    }

    OrderFragment$7(OrderFragment orderFragment, Dialog dialog) {
        this.orderFragment = orderFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The state array order must match the casts in OrderFragment$7$AjcClosure1.run.
            singleClickAspect.aroundJoinPoint(new OrderFragment$7$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderFragment.java", OrderFragment$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.OrderFragment$7", "android.view.View", "v", "", "void"), 414);
    }

    static final void onClick_aroundBody0(OrderFragment$7 listener, View v, JoinPoint joinPoint) {
        // orderFragment is kept but not used by this body; only the dialog is touched.
        listener.dialog.dismiss();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape onClick without a throws clause.
        throw (T) thrown;
    }
}
