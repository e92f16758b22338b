/*
 * Opens MyKefuActivity and then dismisses the fragment's cancleDialog. Unlike the details dialog's
 * listener it keeps no dialog of its own and reads the field at click time, so it closes whichever
 * cancel dialog showCancleDialg created last. onClick routes the body through SingleClickAspect's
 * around advice via a UserOrderFragment$7$AjcClosure1 that holds listener, view and join point,
 * and the body runs only if the advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.MyKefuActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//取消订单对话框的联系客服按钮
class UserOrderFragment$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserOrderFragment fragment;

    static {
        ajc$preClinit();
    }

    UserOrderFragment$7(UserOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new UserOrderFragment$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(UserOrderFragment$7 listener, View v, JoinPoint point) {
        listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), MyKefuActivity.class));
        listener.fragment.cancleDialog.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserOrderFragment.java", UserOrderFragment$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserOrderFragment$7", "android.view.View", "v", "", "void"), 402);
    }

    /**
     * Rethrows any Throwable from the advice as it is; the unchecked cast lets checked ones leave
     * onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
