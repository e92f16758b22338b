/*
 * Click listener built with LivePlayNewActivity and a DialogPlus. onClick packs the listener, the
 * view and a join point from the static ajc$tjp_0 into LivePlayNewActivity$39$AjcClosure1, then
 * hands that closure to SingleClickAspect's around advice. When the advice proceeds,
 * onClick_aroundBody0 finishes the activity and then dismisses the stored dialog.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$39
    implements android.view.View.OnClickListener
{

    LivePlayNewActivity$39(LivePlayNewActivity owner, DialogPlus dialog)
    {
        activity = owner;
        // The stored dialog is the one the click body dismisses, rather than any dialog field of
        // the activity.
        dialogPlus = dialog;
    }

    @Override
    public void onClick(View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order must match the casts in the closure's run: listener, view, join
            // point.
            SingleClickAspect.aspectOf().aroundJoinPoint((new LivePlayNewActivity$39$AjcClosure1(new Object[] {
                this, view, joinPoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(LivePlayNewActivity$39 listener, View view, JoinPoint joinPoint)
    {
        // finish only asks Android to close the activity, so the dismiss on the next line still
        // runs in this same call.
        listener.activity.finish();
        listener.dialogPlus.dismiss();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$39.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$39", "android.view.View", "v", "", "void"), 1954);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    final LivePlayNewActivity activity;
    final DialogPlus dialogPlus;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static 
    {
        // Sets ajc$tjp_0 once at class load, before any click builds a join point from it.
        ajc$preClinit();
    }
}
