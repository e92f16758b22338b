/*
 * Click listener for the header's tv_choose view that toggles the replay sort and filter dialog. A
 * click dismisses chooseDialog when it is showing, and otherwise builds and shows a new one.
 * onClick does not run that logic itself: it packs itself, the view and a JoinPoint into
 * LiveChildNewFragment$11$AjcClosure1 and passes that to SingleClickAspect's around advice. The
 * body in onClick_aroundBody0 runs only if the advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveChildNewFragment$11 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveChildNewFragment fragment;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LiveChildNewFragment.java", LiveChildNewFragment$11.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChildNewFragment$11",
                        "android.view.View", "v", "", "void"), 585);
    }

    LiveChildNewFragment$11(final LiveChildNewFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * dismiss() does not fire the cancel listener set in showChooseDialog, so closing the dialog
     * here keeps any unconfirmed radio choices in type1 and type2 and sends no reload.
     */
    static final void onClick_aroundBody0(LiveChildNewFragment$11 listener, View view, JoinPoint joinPoint)
    {
        if (listener.fragment.chooseDialog != null && listener.fragment.chooseDialog.isShowing()) {
            listener.fragment.chooseDialog.dismiss();
        }
        else {
            listener.fragment.showChooseDialog();
        }
    }

    @Override
    public void onClick(final View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveChildNewFragment$11$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
