/*
 * Click listener for the header's iv_more arrow that expands the yugao list from its first two
 * items to every item in yugaoDatas, and swaps the arrow for iv_up. As with the fragment's other
 * click listeners, onClick builds a JoinPoint and an AjcClosure1 holding itself and the view.
 * SingleClickAspect's around advice then decides whether onClick_aroundBody0 runs.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveChildNewFragment$13 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveChildNewFragment fragment;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LiveChildNewFragment.java", LiveChildNewFragment$13.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChildNewFragment$13",
                        "android.view.View", "v", "", "void"), 608);
    }

    LiveChildNewFragment$13(final LiveChildNewFragment fragment)
    {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(LiveChildNewFragment$13 listener, View view, JoinPoint joinPoint)
    {
        // Passes the full list loadYugaoData stored. iv_more only becomes visible when that list
        // holds more than one item, so yugaoDatas is already set whenever this can run.
        listener.fragment.yuGaoAdapter.setNewData(listener.fragment.yugaoDatas);
        listener.fragment.iv_more.setVisibility(View.GONE);
        listener.fragment.iv_up.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(final View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveChildNewFragment$13$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
