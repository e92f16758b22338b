/*
 * Click listener for one tab title: a click switches the ViewPager to the page at the tab's index.
 * onClick does not act directly. It builds a JoinPoint, wraps the listener, the view and the join
 * point in LiveDecActivity$4$1$AjcClosure1, and hands that closure to SingleClickAspect's around
 * advice. The page switch in onClick_aroundBody0 happens only if that advice proceeds.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveDecActivity$4$1 implements View.OnClickListener {

	/**
	 * Static description of the onClick execution join point. ajc$preClinit builds it once in the
	 * static initializer, and every click reuses it.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
    final LiveDecActivity$4 adapter;
	final int index;

	static {
        ajc$preClinit();
    }

    LiveDecActivity$4$1(LiveDecActivity$4 adapter, int index) {
        this.adapter = adapter;
		this.index = index;
	}

    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveDecActivity.java", LiveDecActivity$4$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.LiveDecActivity$4$1", "android.view.View", "v", "", "void"), 320);
    }

    static final void onClick_aroundBody0(LiveDecActivity$4$1 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.adapter.activity.viewpager.setCurrentItem(ajc$this.index);
    }
    @Override
	public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new LiveDecActivity$4$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
