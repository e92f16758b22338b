/*
 * Handles taps on the result screen's ad image by opening a screen chosen by the response's jump
 * type, with the activity's liveId as the target. onClick does not run the body directly. It
 * builds a join point, packs the listener, view and join point into a closure, and hands that to
 * SingleClickAspect, which calls onClick_aroundBody0 only when it proceeds. The listener reads
 * liveId at click time, so it sees the value the observer stored before attaching it.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TestResultActivity$1$1 implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once in the static initializer and reused
     * for every join point made in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TestResultActivity$1 observer;
    final String jumpType;

    static {
        ajc$preClinit();
    }

    // Join point of onClick for the single-click aspect
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("TestResultActivity.java", TestResultActivity$1$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.TestResultActivity$1$1",
                "android.view.View", "view", "", "void"), 100);
    }

    TestResultActivity$1$1(TestResultActivity$1 observer, String jumpType) {
        this.observer = observer;
        this.jumpType = jumpType;
    }

    static final void onClick_aroundBody0(TestResultActivity$1$1 listener, View v, JoinPoint point) {
        // Returns early when liveId is null or empty, so no jump type opens a screen without a
        // target.
        if (TextUtils.isEmpty(listener.observer.activity.liveId)) {
            return;
        }
        //0	：跳H5
        if ("0".equals(listener.jumpType)) {
            // For type "0", only a value containing "http" opens WebActivity under the "web_url"
            // extra. A value without that substring is ignored.
            String web_url = listener.observer.activity.liveId;
            if (web_url.contains("http")) {
                Intent intent = new Intent(listener.observer.activity, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", web_url);
                intent.putExtras(bundle);
                listener.observer.activity.startActivity(intent);
            }
        } else if ("1".equals(listener.jumpType)) {
            //1	：跳直播间
            if (!SpUtils.getUserData(listener.observer.activity).getId().equals(listener.observer.activity.liveId)) {
                // Type "1" opens LiveDecActivity only when liveId differs from the stored user's
                // id.
                Intent intent = new Intent(listener.observer.activity, LiveDecActivity.class);
                intent.putExtra("liveId", listener.observer.activity.liveId);
                listener.observer.activity.startActivity(intent);
            }
        } else if ("2".equals(listener.jumpType)) {
            // Type "2" passes liveId as is under "liveId", while types "3" and "4" prefix it with
            // "" to build their extras. Any other type, null included, opens nothing.
            listener.observer.activity.startActivity(new Intent(listener.observer.activity, BannerVideoActivity.class)
                    .putExtra("liveId", listener.observer.activity.liveId));
        } else if ("3".equals(listener.jumpType)) {
            Intent intent = new Intent(listener.observer.activity, NewHuiFangActivity.class);
            intent.putExtra("huifangId", "" + listener.observer.activity.liveId);
            listener.observer.activity.startActivity(intent);
        } else if ("4".equals(listener.jumpType)) {
            Intent intent = new Intent(listener.observer.activity, YuGaoActivity.class);
            intent.putExtra("yugaoNoticeId", "" + listener.observer.activity.liveId);
            listener.observer.activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The body runs only if the aspect proceeds with this closure, so a filtered tap opens
            // no screen.
            aspect.aroundJoinPoint(new TestResultActivity$1$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect, checked ones included, leaves unchanged through
            // rethrow$, since onClick cannot declare checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
