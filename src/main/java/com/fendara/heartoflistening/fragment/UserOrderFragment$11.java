/*
 * Opens MyKefuActivity from the fragment and then dismisses the dialog this listener was built
 * with. onClick does not run that body itself: it makes a join point for this call, packs
 * listener, view and join point into a UserOrderFragment$11$AjcClosure1 and passes it to
 * SingleClickAspect's around advice. That advice reaches onClick_aroundBody0 only if it proceeds
 * through the closure.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.MyKefuActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//订单对话框的联系客服按钮
class UserOrderFragment$11 implements View.OnClickListener {
    /**
     * Static description of the onClick execution; ajc$preClinit fills it from the static
     * initializer, so it is set before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new UserOrderFragment$11$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    final UserOrderFragment fragment;
    final Dialog dialog;

    UserOrderFragment$11(UserOrderFragment userOrderFragment, Dialog dialog) {
        this.fragment = userOrderFragment;
        this.dialog = dialog;
    }

    static final void onClick_aroundBody0(UserOrderFragment$11 listener, View v, JoinPoint point) {
        listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), MyKefuActivity.class));
        listener.dialog.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserOrderFragment.java", UserOrderFragment$11.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserOrderFragment$11", "android.view.View", "v", "", "void"), 522);
    }

    /**
     * Casts to the unchecked type parameter so any Throwable from the advice leaves onClick
     * without a throws clause; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
