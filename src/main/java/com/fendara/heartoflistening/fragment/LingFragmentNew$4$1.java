/*
 * Handles a tap on one tab title by moving the fragment's ViewPager to that tab's index. onClick
 * does not switch pages itself. It packs itself, the view and a join point into a closure and
 * hands that to SingleClickAspect, which decides whether the switch runs. The static join-point
 * description is built once, when the class loads.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LingFragmentNew$4$1  implements View.OnClickListener{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LingFragmentNew$4 adapter;
    final int index;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LingFragmentNew.java", LingFragmentNew$4$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LingFragmentNew$4$1",
                        "android.view.View", "v", "", "void"), 261);
    }

    LingFragmentNew$4$1(LingFragmentNew$4 adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    /**
     * Reaches the pager through adapter.fragment, so the fragment's views must still be bound. The
     * index is the title's position, and page i in the pager is fragments.get(i).
     */
    static final void onClick_aroundBody0(LingFragmentNew$4$1 listener, View view, JoinPoint point) {
        listener.adapter.fragment.viewpager.setCurrentItem(listener.index);
    }

    // Clicks are routed through SingleClickAspect to drop repeated taps.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new LingFragmentNew$4$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it, so onClick keeps its plain
     * signature. The RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
