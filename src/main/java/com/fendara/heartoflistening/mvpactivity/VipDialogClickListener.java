/*
 * Handles clicks in the purchase dialog opened by showVip. Close dismisses it, and tv_count_price
 * calls the activity's buyReply and then dismisses it. Each click first goes to SingleClickAspect
 * with a join point and a closure, and the switch runs only if the aspect proceeds. The join point
 * description is built once when the class loads.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * VIP用户购买回放弹框的点击处理
 */
class VipDialogClickListener implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Activity whose buyReply carries out the purchase.
     */
    final NewHuiFangActivity activity;

    VipDialogClickListener(NewHuiFangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            // Builds the join point from this listener and both click arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, dialog, view, point};
            aspect.aroundJoinPoint(new VipDialogClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The aspect's Throwable is passed on unchanged.
            throw rethrow$(thrown);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewHuiFangActivity.java", VipDialogClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity$15", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 825);
    }

    /**
     * Dismisses the dialog right after starting the purchase. buyReply updates the player and the
     * buy button when the server answers.
     */
    static final void onClick_aroundBody0(VipDialogClickListener listener, DialogPlus dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_count_price:
                listener.activity.buyReply();
                dialog.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Throws the given Throwable as if it were unchecked. It never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets ajc$tjp_0 when the class loads, before the first click.
        ajc$preClinit();
    }
}
