/*
 * Copies the order's id as plain text to the system clipboard and shows a toast that confirms the
 * copy and repeats the id. onClick routes this through SingleClickAspect: the listener, view and a
 * join point go into a UserOrderFragment$13$AjcClosure1, and the aspect's around advice runs
 * onClick_aroundBody0 only by proceeding through it. The bean is the record whose details dialog
 * was opened, fixed at construction.
 */
package com.fendara.heartoflistening.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.OrderListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//复制按钮
class UserOrderFragment$13 implements View.OnClickListener {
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
            aspect.aroundJoinPoint(new UserOrderFragment$13$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    final UserOrderFragment fragment;
    final OrderListBean.RecordsBean bean;

    UserOrderFragment$13(UserOrderFragment userOrderFragment, OrderListBean.RecordsBean recordsBean) {
        this.fragment = userOrderFragment;
        this.bean = recordsBean;
    }

    static final void onClick_aroundBody0(UserOrderFragment$13 listener, View v, JoinPoint point) {
        ClipboardManager cmb = (ClipboardManager) listener.fragment.getActivity().getSystemService("clipboard");
        // The clip label is null; only the id string is stored as the clip text.
        cmb.setPrimaryClip(ClipData.newPlainText(null, listener.bean.getId()));
        listener.fragment.toast("复制订单号成功" + listener.bean.getId());
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserOrderFragment.java", UserOrderFragment$13.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserOrderFragment$13", "android.view.View", "v", "", "void"), 535);
    }

    /**
     * The erased cast lets a checked Throwable escape onClick without a throws clause, rethrown
     * exactly as received.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
