/*
 * Handles clicks inside the dialog that LiveDecActivity.showOpenVip shows. onClick wraps the
 * listener, the dialog, the view and a new JoinPoint in LiveDecActivity$6$AjcClosure1 and passes
 * the closure to SingleClickAspect's around advice. The body in onClick_aroundBody0 runs only if
 * that advice proceeds, and it acts on the id of the clicked view.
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

class LiveDecActivity$6 implements OnClickListener {

	/**
	 * Join point description for onClick, set once in the static initializer and reused for every
	 * click.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
    final LiveDecActivity activity;

    static {
        ajc$preClinit();
    }

    LiveDecActivity$6(LiveDecActivity activity) {
        this.activity = activity;
	}

    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveDecActivity.java", LiveDecActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.LiveDecActivity$6", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 431);
    }

    static final void onClick_aroundBody0(LiveDecActivity$6 ajc$this, DialogPlus dialog, View view, JoinPoint joinPoint) {
        // iv_close only dismisses the dialog. tv_buy_vip opens VipManangeActivity and then
        // dismisses, so this page stays underneath the VIP screen. Any other id in the dialog is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                return;
            case R.id.tv_buy_vip:
                ajc$this.activity.startActivity(new Intent(ajc$this.activity, VipManangeActivity.class));
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
    @Override
	public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new LiveDecActivity$6$AjcClosure1(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
