/*
 * Handles button clicks inside a DialogPlus dialog for LivePlayNewActivity. onClick does not
 * handle the click itself: it builds a join point from the static part set in the static
 * initializer, wraps the body in a closure and hands it to SingleClickAspect's around advice,
 * which decides whether the body runs. When it runs, onClick_aroundBody0 asks the activity to join
 * the live session for the determine button and then dismisses the dialog.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$22
    implements OnClickListener
{

    LivePlayNewActivity$22(LivePlayNewActivity owner)
    {
        activity = owner;
    }

    @Override
    public void onClick(DialogPlus dialog, View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            // The array order must match the casts in LivePlayNewActivity$22$AjcClosure1.run:
            // listener, dialog, view, join point.
            SingleClickAspect.aspectOf().aroundJoinPoint((new LivePlayNewActivity$22$AjcClosure1(new Object[] {
                this, dialog, view, joinPoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice or the body, checked or not, leaves onClick unchanged
            // and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(LivePlayNewActivity$22 listener, DialogPlus dialog, View view, JoinPoint joinPoint)
    {
        int id = view.getId();
        // Only R.id.tv_determine calls requestJoinLive; tv_cancel and any other view id skip
        // straight to the dismiss below.
        if (id != R.id.tv_cancel && id == R.id.tv_determine) {
            listener.activity.requestJoinLive();
        }
        dialog.dismiss();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$22.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$22", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 1010);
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
        // Runs once when the class loads, so ajc$tjp_0 is set before any onClick builds a join
        // point from it.
        ajc$preClinit();
    }
}
