/*
 * Handles clicks inside the dialog that LiveDecActivity.showNoVip shows, which happens when the
 * live needs VIP and the member level is 0. It follows the same path as the other dialog
 * listeners. onClick wraps itself, the dialog, the view and a JoinPoint in
 * LiveDecActivity$8$AjcClosure1 for SingleClickAspect's around advice, and onClick_aroundBody0
 * acts on the view id.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveDecActivity$8 implements OnClickListener {

	private static JoinPoint.StaticPart ajc$tjp_0;
    final LiveDecActivity activity;

    static {
        ajc$preClinit();
    }

    LiveDecActivity$8(LiveDecActivity activity) {
        this.activity = activity;
	}

    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveDecActivity.java", LiveDecActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.LiveDecActivity$8", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 476);
    }

    static final void onClick_aroundBody0(LiveDecActivity$8 ajc$this, DialogPlus dialog, View view, JoinPoint joinPoint) {
        // Handles the same ids as LiveDecActivity$7 plus tv_go_vip, which opens VipManangeActivity
        // and then dismisses. The order of steps differs by case. tv_buy_yuanjia dismisses before
        // starting playback and finishing, while the purchase and VIP cases start their work first
        // and dismiss afterwards.
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                return;
            case R.id.tv_buy_all:
                ajc$this.activity.buyLive();
                dialog.dismiss();
                return;
            case R.id.tv_buy_yuanjia:
                dialog.dismiss();
                // The string roomid comes from liveInfoBean's id. finishing here keeps back
                // navigation from playback off this page.
                ajc$this.activity.startActivity(new Intent(ajc$this.activity, LivePlayNewActivity.class).putExtra("roomid", ajc$this.activity.liveInfoBean.getId() + ""));
                ajc$this.activity.finish();
                return;
            case R.id.tv_go_vip:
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
            aspect.aroundJoinPoint(new LiveDecActivity$8$AjcClosure1(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
