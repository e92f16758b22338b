/*
 * Handles clicks in the dialog opened by showOpenVip. Close dismisses it, and tv_buy_vip opens
 * VipManangeActivity and then dismisses it. As in the other dialog listeners, each click goes to
 * SingleClickAspect first, and the switch runs only if the aspect proceeds. The join point
 * description is built once when the class loads.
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

class OpenVipDialogClickListener implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Activity used only as the context for opening the VIP page.
     */
    final NewHuiFangActivity activity;

    OpenVipDialogClickListener(NewHuiFangActivity activity) {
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
            aspect.aroundJoinPoint(new OpenVipDialogClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The aspect's Throwable is passed on unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewHuiFangActivity.java", OpenVipDialogClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity$18", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 922);
    }

    /**
     * Any id other than iv_close and tv_buy_vip is ignored. The dialog offers no direct purchase
     * of the replay.
     */
    static final void onClick_aroundBody0(OpenVipDialogClickListener listener, DialogPlus dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_buy_vip:
                listener.activity.startActivity(new Intent(listener.activity, VipManangeActivity.class));
                dialog.dismiss();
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
        // Must run when the class loads so that ajc$tjp_0 is ready for the first click.
        ajc$preClinit();
    }
}
