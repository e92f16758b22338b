/*
 * Handles clicks in the dialog opened by showNoVip. Close dismisses the dialog, tv_go_vip opens
 * VipManangeActivity, and tv_buy calls the activity's buyReply. Each click is first handed to
 * SingleClickAspect with a join point and a closure, and the switch runs only if the aspect
 * proceeds. The join point description is built in the static initializer when the class loads.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 若当前视频需要vip用户免费，则提示开通vip,否则前往购买页面进行购买
 */
class NoVipDialogClickListener implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The activity to call back into. Only buyReply and startActivity are used on it.
     */
    final NewHuiFangActivity activity;

    NoVipDialogClickListener(NewHuiFangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            // The join point records this listener as both this and target, together with the
            // dialog and view arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, dialog, view, point};
            aspect.aroundJoinPoint(new NoVipDialogClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // A Throwable from the aspect is rethrown unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewHuiFangActivity.java", NoVipDialogClickListener.class);
        // Static description of onClick; the text and number arguments go to the AspectJ Factory
        // as given.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity$17", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 896);
    }

    /**
     * Ids other than these three do nothing. The VIP and buy actions dismiss the dialog right
     * after starting, without waiting for the purchase result.
     */
    static final void onClick_aroundBody0(NoVipDialogClickListener listener, DialogPlus dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_go_vip:
                listener.activity.startActivity(new Intent(listener.activity, VipManangeActivity.class));
                dialog.dismiss();
                break;
            case R.id.tv_buy:
                listener.activity.buyReply();
                dialog.dismiss();
        }

    }

    /**
     * Throws any Throwable, checked ones included, without declaring or wrapping it. It never
     * returns a value.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets ajc$tjp_0 when the class loads, before any click can build a join point.
        ajc$preClinit();
    }
}
