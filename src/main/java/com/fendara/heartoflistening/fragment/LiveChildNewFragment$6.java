/*
 * Click listener for tv_choose_hide, the filter button in the rl_hide_view bar that initListener
 * shows or hides as rv3 scrolls. It toggles the same chooseDialog as the header's tv_choose. A
 * click dismisses the dialog if it is showing, and otherwise builds and shows a new one. onClick
 * passes itself, the view and a JoinPoint to SingleClickAspect's around advice in an AjcClosure1,
 * and onClick_aroundBody0 runs only if that advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveChildNewFragment$6 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveChildNewFragment fragment;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LiveChildNewFragment.java", LiveChildNewFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChildNewFragment$6",
                        "android.view.View", "v", "", "void"), 467);
    }

    LiveChildNewFragment$6(final LiveChildNewFragment fragment)
    {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(LiveChildNewFragment$6 listener, View view, JoinPoint joinPoint)
    {
        // The null check covers a click before showChooseDialog has ever run. Each show assigns a
        // fresh Dialog, so this field holds the latest one.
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
            aspect.aroundJoinPoint(new LiveChildNewFragment$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
