/*
 * Click listener for the booking button on a preview row. The tap reaches SingleClickAspect
 * through a join point and a closure. The body then either asks for calendar permissions, with
 * LiveYuGaoAdapter$1$1 sending the booking once access is granted, or sends the booking at once
 * with LiveYuGaoAdapter$1$2 as observer. Both paths end in the same success handling: mark the
 * item booked, write a calendar event and lock the captured button.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.LiveNoticeList;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.jia.jspermission.utils.JsPermission;
import com.jia.jspermission.utils.JsPermissionUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveYuGaoAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LiveYuGaoAdapter adapter;
    final BaseViewHolder helper;
    /**
     * Held so the success handlers can make the button unclickable; convert makes it clickable
     * again the next time it binds an unbooked item.
     */
    final TextView tv_concern;
    final LiveNoticeList.ListBean item;

    LiveYuGaoAdapter$1(LiveYuGaoAdapter adapter, LiveNoticeList.ListBean item, BaseViewHolder helper, TextView tv_concern) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
        this.tv_concern = tv_concern;
    }

    static final void onClick_aroundBody0(LiveYuGaoAdapter$1 listener, View v, JoinPoint joinPoint) {
        // The request goes through the adapter's fragment with request code 30 and both calendar
        // permissions, because save writes a calendar event after the booking succeeds.
        if (JsPermissionUtils.needRequestPermission()) {
            JsPermission.with(listener.adapter.fragment).requestCode(30).permission("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR").callBack(new LiveYuGaoAdapter$1$1(listener)).send();
        } else {
            Log.e(LiveYuGaoAdapter.TAG, "onPermit -----------------");
            Map<String, String> map = new HashMap();
            map.put("noticeid", listener.item.getNoticeId());
            map.put("type", "0");
            Http.getHttpService().noticeAppoint(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new LiveYuGaoAdapter$1$2(listener, ProApplication.getAppContext()));
        }
    }

    // Dispatches the click through SingleClickAspect
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect.aspectOf().aroundJoinPoint(new LiveYuGaoAdapter$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
     * Fills ajc$tjp_0 during class initialization, so the join point built in onClick always has
     * its static part.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveYuGaoAdapter.java", LiveYuGaoAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.LiveYuGaoAdapter$1", "android.view.View", "view", "", "void"), 74);
    }
}
