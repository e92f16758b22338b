/*
 * Handles a tap on an interaction message row. It asks the server to mark the message read, hides
 * the row's red dot at once and opens the sender's home page. onClick does not do this work
 * itself. It wraps the work in a HudongItemClickClosure and hands it to SingleClickAspect, so the
 * body runs only when the aspect invokes the closure.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.mvpactivity.HisHomePageActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HudongItemClickListener implements View.OnClickListener{
    final HudongMsgAdapter adapter;
    final HudongAndPrivateMsgBean.RecordsBean item;
    /**
     * The holder bound to the row when the listener was made; it is used to hide the red dot
     * without waiting for a rebind.
     */
    final BaseViewHolder helper;

    HudongItemClickListener(HudongMsgAdapter adapter, HudongAndPrivateMsgBean.RecordsBean item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
    }

    /**
     * The dot is hidden locally before readOne has any reply, so the row looks read whatever the
     * request's outcome. The home page gets the item's jump id under the key "userId".
     */
    static final void onClick_aroundBody0(HudongItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.readOne(listener.item.getId());
        listener.helper.setGone(R.id.iv_red_dot, false);
        listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, HisHomePageActivity.class).putExtra("userId", listener.item.getJumpId()));
    }

    public void onClick(View view) {
        try {
            // runs the click body through SingleClickAspect
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order here (listener, view, join point) is the order HudongItemClickClosure.run
            // reads back.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint((new HudongItemClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns. The outer throw only satisfies the compiler, and the
            // original throwable reaches the caller unchanged, checked or not.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("HudongMsgAdapter.java", HudongItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.HudongMsgAdapter$1", "android.view.View", "v", "", "void"), 56);
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as an unchecked type at the call
     * site and the cast is erased, so the original exception escapes as is.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any onClick builds a join
        // point from it.
        preClinit();
    }
}
