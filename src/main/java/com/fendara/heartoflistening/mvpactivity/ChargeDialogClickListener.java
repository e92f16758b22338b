/*
 * Handles taps in NewMyCountActivity's recharge dialog. onClick builds a join point from the
 * static part made in the class initializer. It packs itself, the dialog, the view and that point
 * into a ChargeDialogClickClosure and passes it to SingleClickAspect, which decides whether
 * onClickImpl runs. onClickImpl dismisses the dialog and, for the two payment buttons, calls
 * gotoPay with payment type 1 or 2 plus the charge type fixed at construction.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChargeDialogClickListener implements OnClickListener {
    /**
     * Created once by initStaticParts and shared by all instances; makeJP in onClick reads it for
     * every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final NewMyCountActivity activity;
    final int type;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("NewMyCountActivity.java", ChargeDialogClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ChargeDialogClickListener",
                        "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 193);
    }

    ChargeDialogClickListener(NewMyCountActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    static final void onClickImpl(ChargeDialogClickListener listener, DialogPlus dialog, View view, JoinPoint point) {
        // Any other id does nothing, so the dialog stays open.
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_zhifubao_pay:
                // Dismissing first means the dialog is already gone when gotoPay shows its loading
                // view.
                dialog.dismiss();
                listener.activity.gotoPay(1, listener.type);
                break;
            case R.id.tv_weixin_pay:
                dialog.dismiss();
                listener.activity.gotoPay(2, listener.type);
                break;
        }
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, dialog, view, point};
            aspect.aroundJoinPoint(new ChargeDialogClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes a checked Throwable through unchanged even though onClick declares
            // none.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
