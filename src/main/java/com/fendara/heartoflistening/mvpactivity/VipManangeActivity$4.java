/*
 * Handles taps inside the VIP recharge dialog. Each tap is packed with its join point and passed
 * to SingleClickAspect. Only when the aspect runs the packed body is the dialog dismissed, and for
 * the two payment buttons payment is started on the owning activity. The static join-point
 * descriptor must be built at class load, before onClick can use it.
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
 * 充值VIP弹窗的点击监听
 */
class VipManangeActivity$4 implements OnClickListener {

    /*onClick 的连接点，交给 SingleClickAspect 处理*/
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Activity that opened the dialog; gotoPay is called on it, so its resultListBean must already
     * hold the chosen plan.
     */
    final VipManangeActivity activity;

    static {
        // Builds the join-point descriptor once when the class loads, so every later onClick
        // reuses the same static part.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VipManangeActivity.java", VipManangeActivity$4.class);
        // Describes onClick as a public void method-execution with a DialogPlus and a View
        // parameter, for use by the aspect.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.VipManangeActivity$4",
                        "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 229);
    }

    VipManangeActivity$4(VipManangeActivity activity) {
        this.activity = activity;
    }

    /**
     * Real click body. tv_zhifubao_pay maps to pay type 1 and tv_weixin_pay to pay type 2, which
     * gotoPay later uses to pick PayUtils.alipay or PayUtils.wxPay. The dialog is dismissed before
     * the order request starts, and any other view id leaves it open.
     */
    static final void onClick_aroundBody0(VipManangeActivity$4 listener, DialogPlus dialogPlus, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_zhifubao_pay:
                dialogPlus.dismiss();
                listener.activity.gotoPay(1);
                break;
            case R.id.tv_weixin_pay:
                dialogPlus.dismiss();
                listener.activity.gotoPay(2);
                break;
            case R.id.iv_close:
                dialogPlus.dismiss();
                break;
        }
    }

    @Override
    public void onClick(DialogPlus dialogPlus, View view) {
        try {
            /*经 SingleClickAspect 过滤重复点击后再执行*/
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialogPlus, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, dialogPlus, view, joinPoint};
            // The closure stores this, the dialog, the view and the join point; the aspect decides
            // whether its run replays them into onClick_aroundBody0.
            aspect.aroundJoinPoint(new VipManangeActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes the aspect's Throwable on unchanged, even a checked one, although onClick
            // declares no exceptions.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
