/*
 * Opens the question detail screen for a child row of ExpandableItemAdapter. The tap goes through
 * SingleClickAspect inside an Lv1ClickClosure. The body then starts QestionActivity2 with the
 * row's Level1Item as an extra.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.Level1Item;
import com.fendara.heartoflistening.mvpactivity.QestionActivity2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Lv1ClickListener implements View.OnClickListener{
    final ExpandableItemAdapter adapter;
    final Level1Item item ;
    Lv1ClickListener(ExpandableItemAdapter adapter, Level1Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    static final void onClick_aroundBody0(Lv1ClickListener listener, View view, JoinPoint joinPoint) {
        // Launched from the adapter's context. The whole Level1Item goes under the key "subItem",
        // so it must be Serializable or Parcelable for putExtra to take it.
        listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, QestionActivity2.class).putExtra("subItem", listener.item));
    }

    public void onClick(View v) {
        try {
            // runs the click body through SingleClickAspect
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order listener, view, join point is what Lv1ClickClosure.run expects.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint((new Lv1ClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, since rethrowUnchecked
            // never returns.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("ExpandableItemAdapter.java", Lv1ClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.ExpandableItemAdapter$2", "android.view.View", "v", "", "void"), 74);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once at class load, so ajc$tjp_0 exists before the first click builds a join point.
        preClinit();
    }
}
