/*
 * Dismisses the dialog passed to its constructor when clicked, with the dismissal running inside
 * SingleClickAspect's around advice. onClick builds a join point and wraps it, the listener and
 * the view in a UserOrderFragment$12$AjcClosure1; the advice calls onClick_aroundBody0 only if it
 * proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//订单对话框的确定按钮
class UserOrderFragment$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    final UserOrderFragment fragment;
    final Dialog dialog;

    /**
     * Holds the dialog from showDialg's local variable, so each dialog instance closes only
     * itself.
     */
    UserOrderFragment$12(UserOrderFragment userOrderFragment, Dialog dialog) {
        this.fragment = userOrderFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new UserOrderFragment$12$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(UserOrderFragment$12 listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserOrderFragment.java", UserOrderFragment$12.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserOrderFragment$12", "android.view.View", "v", "", "void"), 529);
    }

    /**
     * Rethrows any Throwable from the advice unchanged; the generic cast lets checked exceptions
     * pass through onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
