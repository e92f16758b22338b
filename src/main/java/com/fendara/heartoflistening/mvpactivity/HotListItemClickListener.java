/*
 * Opens XinliTest2NewActivity for one hot-list record when its row is tapped, and every tap first
 * passes through SingleClickAspect. onClick packs this listener, the view and a join point into a
 * HotListItemClickClosure and hands it to the aspect's around advice. If the advice proceeds, the
 * closure calls onClick_aroundBody0, which copies the record into Intent extras. The static
 * join-point part is built once, when the class loads.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.HotListResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HotListItemClickListener implements View.OnClickListener {
    /**
     * Set in the static initializer, so it is ready before any onClick runs.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    final XinliTestActivity activity;
    final HotListResponse hotListResponse;

    final int index;

    static {
        initJoinPoints();
    }

    /**
     * index must be a valid position in hotListResponse.getRecords(), or the list lookups throw
     * when the row is clicked.
     */
    HotListItemClickListener(XinliTestActivity activity, HotListResponse hotListResponse, int index) {
        this.activity = activity;
        this.hotListResponse = hotListResponse;

        this.index = index;
    }

    static final void onClick_aroundBody0(HotListItemClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, XinliTest2NewActivity.class);
        // Numeric fields are turned into strings by appending "", so a price of 0 arrives as "0",
        // while bought stays a boolean extra.
        intent.putExtra("id", listener.hotListResponse.getRecords().get(listener.index).getIntroductionId() + "");
        intent.putExtra("count", listener.hotListResponse.getRecords().get(listener.index).getTopicCount() + "");
        intent.putExtra("price", listener.hotListResponse.getRecords().get(listener.index).getPrice() + "");
        intent.putExtra("bought", listener.hotListResponse.getRecords().get(listener.index).isBought());
        intent.putExtra("title", listener.hotListResponse.getRecords().get(listener.index).getTitle());
        intent.putExtra("cover", listener.hotListResponse.getRecords().get(listener.index).getImg());
        intent.putExtra("lablename", listener.hotListResponse.getRecords().get(listener.index).getLableName());
        listener.activity.startActivity(intent);
    }

    // The click is routed through SingleClickAspect, which decides whether the body runs
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new HotListItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XinliTestActivity.java", HotListItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.HotListItemClickListener", "android.view.View", "view", "", "void"), 194);
    }

    /**
     * The return type exists only so onClick can write throw. The method never returns: the
     * unchecked cast to T, inferred as RuntimeException, lets a checked Throwable escape without a
     * throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
