/*
 * Click listener for the follow button on a live-room row. Each tap is wrapped in an AspectJ join
 * point and handed to SingleClickAspect, and the body runs only when the aspect proceeds through
 * the closure. The body posts a follow request for the row's user and passes the reply to
 * LiveOnline2Adapter$1$1, which updates the same item and holder captured here. The static
 * join-point part is built during class initialization, before any click uses it.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.LiveOnLineResponse;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveOnline2Adapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveOnline2Adapter adapter;
    final LiveOnLineResponse.RecordsBean item;
    final BaseViewHolder helper;

    LiveOnline2Adapter$1(LiveOnline2Adapter adapter, LiveOnLineResponse.RecordsBean item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
    }

    /**
     * Body of the click: it sends toUid as the item's uid turned into a string, and type "0". The
     * observer receives the application context, not the row's context.
     */
    static final void onClick_aroundBody0(LiveOnline2Adapter$1 listener, View v, JoinPoint joinPoint) {
        Map<String, String> map = new HashMap();
        map.put("toUid", listener.item.getUid() + "");
        map.put("type", "0");
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new LiveOnline2Adapter$1$1(listener, ProApplication.getAppContext()));
    }

    // Dispatches the click through SingleClickAspect
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect.aspectOf().aroundJoinPoint(new LiveOnline2Adapter$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * This must run before any onClick, because makeJP reads ajc$tjp_0; the static block above
     * runs it during class initialization.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveOnline2Adapter.java", LiveOnline2Adapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.LiveOnline2Adapter$1", "android.view.View", "view", "", "void"), 63);
    }
}
