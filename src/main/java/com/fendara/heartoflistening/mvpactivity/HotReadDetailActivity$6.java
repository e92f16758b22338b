/*
 * Handles the buttons of the delete confirmation dialog opened by showDelDialog. Each click is
 * packed with the dialog and the view into a closure for SingleClickAspect, and the closure calls
 * onClick_aroundBody0. Cancel only dismisses the dialog. Confirm shows a loading message, starts
 * the activity's delete request and dismisses the dialog at once without waiting for the response.
 * The outcome is then reported by delete's own observer.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HotReadDetailActivity$6 implements OnClickListener {
    /**
     * Filled once in the static initializer with the signature of onClick(DialogPlus, View);
     * makeJP reads it on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HotReadDetailActivity activity;

    HotReadDetailActivity$6(HotReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // the click is routed through SingleClickAspect, which filters repeated taps
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, dialog, view, joinPoint};
            aspect.aroundJoinPoint(new HotReadDetailActivity$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HotReadDetailActivity.java", HotReadDetailActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.fendara.heartoflistening.mvpactivity.HotReadDetailActivity$6",
                        "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"),
                471);
    }

    static final void onClick_aroundBody0(HotReadDetailActivity$6 listener,
                                          DialogPlus dialog, View view, JoinPoint joinPoint) {
        // A view id other than tv_cancel or tv_determine matches neither branch and leaves the
        // dialog open.
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
            return;
        }
        if (view.getId() == R.id.tv_determine) {
            // showLoading comes before delete so the message is up while the request runs;
            // delete's callbacks hide it.
            listener.activity.showLoading("正在删除");
            listener.activity.delete();
            dialog.dismiss();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
