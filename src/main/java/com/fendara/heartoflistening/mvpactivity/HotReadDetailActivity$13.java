/*
 * Click listener for the submit button of the reply dialog built in showReplayDialog. onClick does
 * not handle the tap itself. It packs itself, the view and a join point into a closure and passes
 * that to SingleClickAspect, and the closure then calls onClick_aroundBody0. That body reads the
 * activity's et_reply_dialog and itemBean fields. Both must have been set by showReplayDialog and
 * onItemChildClick before the button can be tapped.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HotReadDetailActivity$13 implements View.OnClickListener {
    /**
     * Static description of onClick. ajc$preClinit fills it once from the static initializer, and
     * makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HotReadDetailActivity activity;

    HotReadDetailActivity$13(HotReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // the click is routed through SingleClickAspect, which filters repeated taps
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new HotReadDetailActivity$13$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HotReadDetailActivity.java", HotReadDetailActivity$13.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.fendara.heartoflistening.mvpactivity.HotReadDetailActivity$13",
                        "android.view.View", "v", "", "void"),
                785);
    }

    static final void onClick_aroundBody0(HotReadDetailActivity$13 listener,
                                          View view, JoinPoint joinPoint) {
        // Empty text shows a toast and sends nothing. Any non-empty text goes to replay, even text
        // made only of spaces, because TextUtils.isEmpty checks only for null or zero length.
        String content = listener.activity.et_reply_dialog.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            listener.activity.replay(listener.activity.itemBean, content);
            return;
        }
        listener.activity.toast("请先填写评论内容");
    }

    /**
     * The cast to T is unchecked and erased at run time, so this rethrows the original Throwable,
     * checked or not, without wrapping it. The RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
