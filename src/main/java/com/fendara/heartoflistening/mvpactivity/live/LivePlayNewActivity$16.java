/*
 * Click handler for sending a reply typed into the activity's et_reply field. onClick sends the
 * call through SingleClickAspect's around advice by way of a join point and closure, and if the
 * advice proceeds, onClickBody checks the input. Text that is empty after trimming shows a toast
 * asking for content; anything else hands over to the activity's getUserState2().
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$16 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointPart;
    final LivePlayNewActivity activity;

    static {
        initJoinPoints();
    }

    LivePlayNewActivity$16(LivePlayNewActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$16.class);
        LivePlayNewActivity$16.joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$16", "android.view.View", "v", "", "void"), 869);
    }

    static final void onClickBody(LivePlayNewActivity$16 listener, View view, JoinPoint joinPoint) {
        // The text is trimmed before the check, so input of only spaces such as "   " becomes ""
        // and is treated as empty; et_reply must already be bound, or getText() fails.
        if (TextUtils.isEmpty(listener.activity.et_reply.getText().toString().trim())) {
            listener.activity.toast("内容为空，请先输入内容");
        } else {
            listener.activity.getUserState2();
        }

    }

    public void onClick(View view) {
        JoinPoint joinPoint;
        try {
            joinPoint = Factory.makeJP(LivePlayNewActivity$16.joinPointPart, this, this, view);
            // The array this, view, joinPoint must match the casts and order in
            // LivePlayNewActivity$16$AjcClosure1.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new LivePlayNewActivity$16$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable from the advice unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
