/*
 * Toggles a group row of ExpandableItemAdapter between expanded and collapsed when it is tapped.
 * The click goes through SingleClickAspect inside an Lv0ClickClosure. The toggle itself is in
 * onClick_aroundBody0, which reads the row's current position and asks the adapter to expand or
 * collapse it.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.util.Log;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.bean.Level0Item;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Lv0ClickListener implements View.OnClickListener{
    final  ExpandableItemAdapter adapter;
    final  BaseViewHolder holder;
    final  Level0Item item;

    Lv0ClickListener(ExpandableItemAdapter adapter, BaseViewHolder holder, Level0Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    static final void onClick_aroundBody0(Lv0ClickListener listener, View view, JoinPoint joinPoint) {
        // Read at click time, because groups above may have opened or shut since this holder was
        // bound, which shifts positions.
        int pos = listener.holder.getAdapterPosition();
        // Chooses by the item's current state: an expanded group collapses and a collapsed one
        // expands. The false argument asks for no animation.
        if (listener.item.isExpanded()) {
            Log.e(ExpandableItemAdapter.TAG, "onClick ----collapse");
            listener.adapter.collapse(pos, false);
        } else {
            Log.e(ExpandableItemAdapter.TAG, "onClick ----expand");
            listener.adapter.expand(pos, false);
        }
    }

    public void onClick(View view) {
        try {
            // runs the click body through SingleClickAspect
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Must match what Lv0ClickClosure.run unpacks: listener, then view, then join point.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint((new Lv0ClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on whatever the aspect or the click body threw, without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("ExpandableItemAdapter.java", Lv0ClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.ExpandableItemAdapter$1", "android.view.View", "v", "", "void"), 55);
    }

    /**
     * Throws without declaring: the cast to T is unchecked and erased, so a checked exception
     * leaves unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Sets the static join-point part once at class load, before any click can need it.
        preClinit();
    }
}
