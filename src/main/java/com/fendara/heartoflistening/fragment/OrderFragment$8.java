/*
 * Click listener for the copy row of the order dialog. It puts the order's id on the system
 * clipboard as plain text and shows a toast confirming the copy. onClick routes the body through
 * SingleClickAspect's around advice by way of an OrderFragment$8$AjcClosure1 closure. The copy
 * therefore happens only if the advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.OrderListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderFragment$8 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrderFragment orderFragment;
    /**
     * The order whose id is copied, captured when the dialog is built, so the copy reflects that
     * record even if the list changes later.
     */
    final OrderListBean.RecordsBean bean;

    static {
        ajc$preClinit();
    }

    OrderFragment$8(OrderFragment orderFragment, OrderListBean.RecordsBean recordsBean) {
        this.orderFragment = orderFragment;
        this.bean = recordsBean;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The state array order, listener then view then join point, must match the casts in
            // the closure's run.
            singleClickAspect.aroundJoinPoint(new OrderFragment$8$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderFragment.java", OrderFragment$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.OrderFragment$8", "android.view.View", "v", "", "void"), 420);
    }

    /**
     * getSystemService with "clipboard" returns the ClipboardManager. The clip gets a null label
     * and the id as its text, and getActivity() must be non-null when the tap arrives.
     */
    static final void onClick_aroundBody0(OrderFragment$8 listener, View v, JoinPoint joinPoint) {
        ((ClipboardManager) listener.orderFragment.getActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, listener.bean.getId()));
        // The toast says the order number was copied and appends the same id.
        listener.orderFragment.toast("复制订单号成功" + listener.bean.getId());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(t); the cast lets a checked Throwable pass without being
        // declared.
        throw (T) thrown;
    }
}
