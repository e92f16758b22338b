/*
 * Handles a tap on one pager title by passing it through SingleClickAspect and, if the advice
 * proceeds, moving the activity's ViewPager to that title's index. The adapter creates one
 * instance per title, and the index is fixed at construction.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCollectActivity$2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final int index;
    final MyCollectActivity$2 adapter;

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any onClick builds a join
        // point from it.
        ajc$preClinit();
    }

    // Join point for the single-click aspect woven around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectActivity.java", MyCollectActivity$2$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyCollectActivity$2$1",
                        "android.view.View", "v", "", "void"), 171);
    }

    MyCollectActivity$2$1(MyCollectActivity$2 adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    static final void onClick_aroundBody0(MyCollectActivity$2$1 listener, View view, JoinPoint joinPoint) {
        // Reaches the pager through the adapter's activity field, so viewPager must stay visible
        // to this package.
        listener.adapter.activity.viewPager.setCurrentItem(listener.index);//设置ViewPager对应滚动的位置
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MyCollectActivity$2$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable from the advice leave onClick without a throws clause.
     * It never returns, so the throw at the call site only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
