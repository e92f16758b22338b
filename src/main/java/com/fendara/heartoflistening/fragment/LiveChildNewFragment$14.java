/*
 * Click listener for the header's iv_up arrow that collapses the yugao list back to its first two
 * items, shows iv_more again and scrolls the replay grid. onClick wraps itself, the view and a
 * JoinPoint in LiveChildNewFragment$14$AjcClosure1 and hands it to SingleClickAspect's around
 * advice. onClick_aroundBody0 runs only if that advice proceeds.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveChildNewFragment$14 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveChildNewFragment fragment;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("LiveChildNewFragment.java", LiveChildNewFragment$14.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LiveChildNewFragment$14",
                        "android.view.View", "v", "", "void"), 616);
    }

    LiveChildNewFragment$14(final LiveChildNewFragment fragment)
    {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(LiveChildNewFragment$14 listener, View view, JoinPoint joinPoint)
    {
        listener.fragment.iv_more.setVisibility(View.VISIBLE);
        // subList(0, 2) needs at least two items. iv_up only becomes visible through the iv_more
        // click, and iv_more only shows when loadYugaoData got more than one item.
        listener.fragment.yuGaoAdapter.setNewData(listener.fragment.yugaoDatas.subList(0, 2));
        listener.fragment.iv_up.setVisibility(View.GONE);
        // Position 1 is the first replay after the adapter's header view, so the header is
        // scrolled off the top.
        listener.fragment.gridLayoutManager.scrollToPositionWithOffset(1, 0);
    }

    @Override
    public void onClick(final View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveChildNewFragment$14$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
