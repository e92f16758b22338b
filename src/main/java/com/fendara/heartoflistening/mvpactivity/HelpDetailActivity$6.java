/*
 * Handles the two buttons of the delete-confirmation dialog opened by
 * HelpDetailActivity.showDelDialog. onClick does no work itself: it packs the listener, dialog,
 * view and a JoinPoint into a HelpDetailActivity$6$AjcClosure1 and hands that to
 * SingleClickAspect. Only when the aspect runs the closure does onClick_aroundBody0 dismiss the
 * dialog or start the deletion. The static JoinPoint.StaticPart is built once, in the static
 * initializer, before any click can arrive.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HelpDetailActivity$6 implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HelpDetailActivity activity;

    static {
        ajc$preClinit();
    }

    HelpDetailActivity$6(HelpDetailActivity helpDetailActivity) {
        this.activity = helpDetailActivity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            // The array order (listener, dialog, view, JoinPoint) must match the positions that
            // the closure's run method unpacks.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, dialog, view, joinPoint};
            aspect.aroundJoinPoint(new HelpDetailActivity$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HelpDetailActivity.java", HelpDetailActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.HelpDetailActivity$6", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 499);
    }

    /**
     * Cancel only dismisses the dialog. Confirm shows the loading indicator, starts the request
     * through delete() and dismisses without waiting for the result. Any other view id does
     * nothing.
     */
    static final void onClick_aroundBody0(HelpDetailActivity$6 listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_determine) {
            listener.activity.showLoading("正在删除");
            listener.activity.delete();
            dialog.dismiss();
        }
    }

    /**
     * Rethrows the caught Throwable unchanged, even a checked one, because the cast to the erased
     * type T is never checked at runtime.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
