/*
 * Click listener for the dialog's cancel text. A click cancels chooseDialog, which fires the
 * cancel listener that showChooseDialog registered. onClick does not call that directly: it wraps
 * itself, the view and a fresh JoinPoint in LiveChildNewFragment$17$AjcClosure1 and hands that to
 * SingleClickAspect.aroundJoinPoint. The cancel happens only if the advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveChildNewFragment$17 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveChildNewFragment fragment;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LiveChildNewFragment.java", LiveChildNewFragment$17.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChildNewFragment$17",
                        "android.view.View", "v", "", "void"), 704);
    }

    LiveChildNewFragment$17(final LiveChildNewFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Cancels the dialog, which puts type1 and type2 back to the values it opened with. No reload
     * happens.
     */
    static final void onClick_aroundBody0(LiveChildNewFragment$17 listener, View view, JoinPoint joinPoint)
    {
        // cancel(), not dismiss(), is what fires the OnCancelListener; with dismiss the radio
        // changes made in the dialog would stay in type1 and type2.
        listener.fragment.chooseDialog.cancel();
    }

    @Override
    public void onClick(final View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveChildNewFragment$17$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
