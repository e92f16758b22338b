/*
 * Click listener built with LivePlayNewActivity and a DialogPlus. onClick packs the listener, the
 * view and a join point from the static ajc$tjp_0 into LivePlayNewActivity$4$AjcClosure1 and hands
 * it to SingleClickAspect's around advice. When the advice proceeds, the body dismisses the stored
 * dialog and does nothing else.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$4
    implements android.view.View.OnClickListener
{

    LivePlayNewActivity$4(LivePlayNewActivity owner, DialogPlus dialog)
    {
        activity = owner;
        dialogPlus = dialog;
    }

    @Override
    public void onClick(View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order must match the casts in LivePlayNewActivity$4$AjcClosure1.run:
            // listener, view, join point.
            SingleClickAspect.aspectOf().aroundJoinPoint((new LivePlayNewActivity$4$AjcClosure1(new Object[] {
                this, view, joinPoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(LivePlayNewActivity$4 listener, View view, JoinPoint joinPoint)
    {
        // Dismisses the dialog given at construction, so each listener closes only the dialog it
        // was built with.
        listener.dialogPlus.dismiss();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$4", "android.view.View", "view", "", "void"), 344);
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
        // Runs once at class load, so ajc$tjp_0 is ready before the first onClick.
        ajc$preClinit();
    }
}
