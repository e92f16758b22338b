/*
 * Click listener for LivePlayNewActivity whose onClick sends each click through
 * SingleClickAspect's around advice. It packs the listener, the view and a join point built from
 * the static ajc$tjp_0 into LivePlayNewActivity$3$AjcClosure1. The body that closure calls,
 * onClick_aroundBody0, contains no statements.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$3
    implements android.view.View.OnClickListener
{

    LivePlayNewActivity$3(LivePlayNewActivity owner)
    {
        activity = owner;
    }

    @Override
    public void onClick(View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order must match the casts in LivePlayNewActivity$3$AjcClosure1.run:
            // listener, view, join point.
            SingleClickAspect.aspectOf().aroundJoinPoint((new LivePlayNewActivity$3$AjcClosure1(new Object[] {
                this, view, joinPoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the advice throws as is, so callers see the original exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(LivePlayNewActivity$3 listener, View view, JoinPoint joinPoint)
    {
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$3", "android.view.View", "view", "", "void"), 339);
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
        // Runs once at class load, so ajc$tjp_0 exists before onClick passes it to Factory.makeJP.
        ajc$preClinit();
    }
}
