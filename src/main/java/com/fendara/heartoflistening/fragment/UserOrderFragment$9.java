/*
 * Puts the order id on the system clipboard as plain text and toasts a confirmation that includes
 * the id, for the dialog built by showCancleDialg. As with the other listeners, onClick builds a
 * join point and gives SingleClickAspect a UserOrderFragment$9$AjcClosure1 carrying listener, view
 * and join point; onClick_aroundBody0 runs only when the aspect's around advice proceeds through
 * it.
 */
package com.fendara.heartoflistening.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.OrderListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//取消订单对话框的复制按钮
class UserOrderFragment$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserOrderFragment fragment;
    final OrderListBean.RecordsBean bean;

    static {
        ajc$preClinit();
    }

    UserOrderFragment$9(UserOrderFragment userOrderFragment, OrderListBean.RecordsBean recordsBean) {
        this.fragment = userOrderFragment;
        this.bean = recordsBean;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new UserOrderFragment$9$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(UserOrderFragment$9 listener, View v, JoinPoint point) {
        // The string clipboard is the platform's clipboard service name, so the returned service
        // is cast to ClipboardManager.
        ClipboardManager cmb = (ClipboardManager) listener.fragment.getActivity().getSystemService("clipboard");
        cmb.setPrimaryClip(ClipData.newPlainText(null, listener.bean.getId()));
        listener.fragment.toast("复制订单号成功" + listener.bean.getId());
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserOrderFragment.java", UserOrderFragment$9.class);
        // Fills ajc$tjp_0 with this class's onClick signature; it runs once, from the static
        // initializer.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserOrderFragment$9", "android.view.View", "v", "", "void"), 418);
    }

    /**
     * Rethrows whatever the advice threw, unchecked and unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
