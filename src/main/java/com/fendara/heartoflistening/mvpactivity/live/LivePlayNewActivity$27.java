/*
 * Click listener that goes through SingleClickAspect's around advice to change state on
 * LivePlayNewActivity. onClick packs the listener, the view and a join point built from the static
 * ajc$tjp_0 into LivePlayNewActivity$27$AjcClosure1. When the advice proceeds, that closure's run
 * calls onClick_aroundBody0. The body sets the activity's isCancelMic flag, re-enables its btn_ask
 * button and dismisses its dialogPlusN dialog.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$27
    implements android.view.View.OnClickListener
{

    LivePlayNewActivity$27(LivePlayNewActivity owner)
    {
        activity = owner;
    }

    @Override
    public void onClick(View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order must match the casts in the closure's run: listener, view, join
            // point.
            SingleClickAspect.aspectOf().aroundJoinPoint((new LivePlayNewActivity$27$AjcClosure1(new Object[] {
                this, view, joinPoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(LivePlayNewActivity$27 listener, View view, JoinPoint joinPoint)
    {
        // These steps write activity fields directly, in this order. If dialogPlusN were null, the
        // dismiss would throw after the flag and the button had already changed.
        listener.activity.isCancelMic = true;
        listener.activity.btn_ask.setEnabled(true);
        listener.activity.dialogPlusN.dismiss();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$27.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$27", "android.view.View", "v", "", "void"), 1292);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    final LivePlayNewActivity activity;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static 
    {
        // Sets ajc$tjp_0 at class load, before any click can use it.
        ajc$preClinit();
    }
}
