/*
 * Click listener for the dialog's confirm text that applies the chosen sort and filter. A click
 * dismisses chooseDialog, sets isChoose and reloads the first replay page with the type1 and type2
 * the radio groups wrote. The click passes through SingleClickAspect's around advice, in
 * LiveChildNewFragment$18$AjcClosure1, before onClick_aroundBody0 runs.
 */
package com.fendara.heartoflistening.fragment;

import android.util.Log;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveChildNewFragment$18 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveChildNewFragment fragment;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LiveChildNewFragment.java", LiveChildNewFragment$18.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChildNewFragment$18",
                        "android.view.View", "v", "", "void"), 710);
    }

    LiveChildNewFragment$18(final LiveChildNewFragment fragment)
    {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(LiveChildNewFragment$18 listener, View view, JoinPoint joinPoint)
    {
        Log.e("LiveChildFragment", "onClick type1==" + listener.fragment.type1 + "---type2==" + listener.fragment.type2);
        // dismiss(), not cancel(), so the cancel listener does not restore type1 and type2 before
        // the reload reads them.
        listener.fragment.chooseDialog.dismiss();
        // Set before the request so that loadHuifangData's success handler scrolls the grid to the
        // first replay and clears the flag; an empty result leaves it set.
        listener.fragment.isChoose = true;
        listener.fragment.loadHuifangData();
    }

    @Override
    public void onClick(final View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveChildNewFragment$18$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
