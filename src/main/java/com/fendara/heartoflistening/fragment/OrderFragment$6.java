/*
 * Click listener for the contact-customer text in the order dialog; its body opens MyKefuActivity
 * from the owning fragment and dismisses the dialog. onClick does not run that body directly. It
 * builds a JoinPoint from the static part set up in the class initializer and passes
 * SingleClickAspect a closure. The body therefore runs only if the aspect proceeds through
 * OrderFragment$6$AjcClosure1.run.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.MyKefuActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderFragment$6 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrderFragment orderFragment;
    final Dialog dialog;

    static {
        // ajc$tjp_0 has to be set here before any onClick, because makeJP reads it.
        ajc$preClinit();
    }

    OrderFragment$6(OrderFragment orderFragment, Dialog dialog) {
        this.orderFragment = orderFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The closure's state order, listener then view then join point, must match the casts
            // in OrderFragment$6$AjcClosure1.run.
            singleClickAspect.aroundJoinPoint(new OrderFragment$6$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Whatever the advice throws, checked or not, leaves onClick unchanged through
            // rethrow.
            throw rethrow(t);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderFragment.java", OrderFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.OrderFragment$6", "android.view.View", "v", "", "void"), 407);
    }

    static final void onClick_aroundBody0(OrderFragment$6 listener, View v, JoinPoint joinPoint) {
        // The fragment's activity supplies the Intent's context, and the screen is started before
        // the dialog is dismissed.
        listener.orderFragment.startActivity(new Intent(listener.orderFragment.getActivity(), MyKefuActivity.class));
        listener.dialog.dismiss();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type exists only so callers can write throw rethrow(t) and
        // satisfy the compiler's flow check.
        throw (T) thrown;
    }
}
