/*
 * Permission callback for a booking tap that first has to ask for calendar access. When access is
 * granted, it sends the same noticeid and type "0" booking request as the direct path in
 * LiveYuGaoAdapter$1. It hands the reply to LiveYuGaoAdapter$1$1$1, which writes the calendar
 * event and updates the row.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.util.Log;
import android.widget.Toast;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.jia.jspermission.listener.JsPermissionListener;

import java.util.HashMap;
import java.util.Map;

class LiveYuGaoAdapter$1$1 implements JsPermissionListener {
    final LiveYuGaoAdapter$1 outer;

    LiveYuGaoAdapter$1$1(LiveYuGaoAdapter$1 outer) {
        this.outer = outer;
    }

    public void onPermit(int requestCode, String... permissions) {
        Log.e(LiveYuGaoAdapter.TAG, "onPermit -----------------");
        Map<String, String> map = new HashMap();
        map.put("noticeid", outer.item.getNoticeId());
        map.put("type", "0");
        Http.getHttpService().noticeAppoint(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new LiveYuGaoAdapter$1$1$1(this, ProApplication.getAppContext()));
    }

    /**
     * No booking is sent on cancel.
     */
    public void onCancel(int requestCode, String... permissions) {
        // The toast uses the adapter's context, reached through the captured listener.
        Toast.makeText(outer.adapter.mContext, "需要开启权限，才能进行日历提醒哦", Toast.LENGTH_SHORT).show();
    }
}
