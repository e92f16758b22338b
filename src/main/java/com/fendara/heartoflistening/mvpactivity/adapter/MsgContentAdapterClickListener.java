/*
 * Opens a profile screen when an incoming message's avatar is tapped, choosing the screen by
 * item.isAppoint(). onClick does not run that logic directly. It wraps it in an AspectJ join point
 * and a MsgContentAdapterClickListenerClosure and passes them to SingleClickAspect. The closure
 * calls onClickAroundBody when the aspect proceeds.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.mvpactivity.HisHomePageActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MsgContentAdapterClickListener implements View.OnClickListener {
    /**
     * Join point description for onClick, built once in the static initializer and shared by every
     * instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MsgContentAdapter adapter;
    final HudongAndPrivateMsgBean.RecordsBean item;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MsgContentAdapter.java", MsgContentAdapterClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.fendara.heartoflistening.mvpactivity.adapter.MsgContentAdapterClickListener",
                        "android.view.View", "v", "", "void"), 84);
    }

    MsgContentAdapterClickListener(MsgContentAdapter adapter, HudongAndPrivateMsgBean.RecordsBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Starts activities from the adapter's context, obtained through getAdapterContext.
     */
    static final void onClickAroundBody(MsgContentAdapterClickListener listener, View v, JoinPoint joinPoint) {
        // When isAppoint() is true, it opens TeacherDetailInfo with getToUid under "id". Otherwise
        // it opens HisHomePageActivity with the same value under "userId". Appending "" makes the
        // extra a String whatever type getToUid returns, so the receiving screens must read a
        // string extra.
        if (listener.item.isAppoint()) {
            listener.adapter.getAdapterContext().startActivity(new Intent(listener.adapter.getAdapterContext(), TeacherDetailInfo.class).putExtra("id", listener.item.getToUid() + ""));
        } else {
            listener.adapter.getAdapterContext().startActivity(new Intent(listener.adapter.getAdapterContext(), HisHomePageActivity.class).putExtra("userId", listener.item.getToUid() + ""));
        }
    }

    // 经 SingleClickAspect 过滤重复点击后再执行点击逻辑
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure casts these by index, so the listener, View and JoinPoint must stay at
            // 0, 1 and 2.
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new MsgContentAdapterClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
