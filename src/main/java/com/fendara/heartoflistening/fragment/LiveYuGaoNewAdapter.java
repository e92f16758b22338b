/*
 * Binds live-notice items into cards showing cover, title, host, tag, start time and price, with a
 * button to book the notice. Tapping the button on an unbooked item may first ask the fragment for
 * calendar permissions, then posts the booking to the server. On success the item is marked
 * booked, save writes a one-minute calendar event, and the button switches to its booked look if
 * the holder still shows that item.
 */
package com.fendara.heartoflistening.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.LiveNoticeList;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.calendar.CalendarEvent;
import com.fendara.heartoflistening.utils.calendar.CalendarProviderManager;
import com.jia.jspermission.listener.JsPermissionListener;
import com.jia.jspermission.utils.JsPermission;
import com.jia.jspermission.utils.JsPermissionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播预告
 */
public class LiveYuGaoNewAdapter extends BaseQuickAdapter<LiveNoticeList.ListBean, BaseViewHolder> {
    /**
     * The permission request is made through this fragment, so its permission results reach
     * JsPermission's callback.
     */
    LiveChildNewFragment fragment;

    /**
     * Starts with a null list; data is supplied later through the adapter's data-setting methods.
     */
    public LiveYuGaoNewAdapter(LiveChildNewFragment fragment) {
        super(R.layout.item_live_yugao, null);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LiveNoticeList.ListBean item) {

        // Both views load the same cover: the first with the extra 80 argument, the second with
        // only the corner value 10; both share the default image for placeholder and error.
        GlideUtils.loadRoundImg3(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_bg_mohu), 80, 10, R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);
        GlideUtils.loadRoundImg2(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_bg), 10, R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);

        helper.setText(R.id.tv_title, item.getSubject());
        helper.setText(R.id.tv_roleName, item.getName());
        helper.setText(R.id.tv_tag, item.getLableName());
        helper.setText(R.id.tv_start_time, item.getStartTime() + " 开播");
        if (!TextUtils.isEmpty("" + item.getPrice())) {
            helper.setVisible(R.id.tv_price, true);
            helper.setText(R.id.tv_price, item.getPrice() + "币/分钟");
        } else {
            helper.setVisible(R.id.tv_price, false);
        }


        final TextView tvConcern = helper.getView(R.id.tv_concern);
        // The tag records which item this recycled button currently shows; the network callbacks
        // compare against it before touching the view.
        tvConcern.setTag(item);

        // needVip 0 passes true to setGone for the VIP icon, and any other value passes false.
        if (item.getNeedVip() == 0) {
            helper.setGone(R.id.iv_vip, true);
        } else {
            helper.setGone(R.id.iv_vip, false);
        }


        // isAppoint 0 means booked: the button shows "已预约" and is made unclickable; any other
        // value shows "预约" and gets a fresh click listener bound to this item.
        if (item.getIsAppoint() == 0) {
            tvConcern.setClickable(false);
            helper.setText(R.id.tv_concern, "已预约");
            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
        } else {
            tvConcern.setClickable(true);
            helper.setText(R.id.tv_concern, "预约");
            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_guanzhu);
            helper.getView(R.id.tv_concern).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    // When permissions must be requested at runtime, the booking request is sent
                    // only from onPermit after READ_CALENDAR and WRITE_CALENDAR are granted;
                    // otherwise it is sent at once in the else branch.
                    if (JsPermissionUtils.needRequestPermission()) {
                        JsPermission.with(fragment)
                                .requestCode(30)
                                .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                                .callBack(new JsPermissionListener() {
                                    @Override
                                    public void onPermit(int requestCode, String... permissions) {
                                        Log.e(TAG, "onPermit -----------------");
                                        Map<String, String> map = new HashMap<>();
                                        // The server request carries the notice id and type "0";
                                        // the same two values are sent in the else branch.
                                        map.put("noticeid", item.getNoticeId());
                                        map.put("type", "0");
                                        Http.getHttpService().noticeAppoint(MyUtils.getBody(map))
                                                .compose(CommonTransformer.compose())
                                                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                                    @Override
                                                    protected void onSuccess(Object o) {
                                                        // Marking the bean booked makes any later bind of
                                                        // this item show the booked state, even if the
                                                        // holder has since been reused.
                                                        item.setIsAppoint(0);
                                                        save(item);
                                                        // If the holder was rebound to another item while
                                                        // the request was in flight, the tag no longer
                                                        // equals this item and its button is left alone.
                                                        if (tvConcern.getTag() == item) {
                                                            helper.setText(R.id.tv_concern, "已预约");
                                                            tvConcern.setClickable(false);
                                                            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
                                                        }
                                                    }

                                                    // Network errors and failed results leave the button
                                                    // unchanged and still clickable, so the user can try
                                                    // again.
                                                    @Override
                                                    protected void onError(ApiException e) {
                                                    }

                                                    @Override
                                                    protected void onFail(int errCode, String msg) {

                                                    }

                                                    @Override
                                                    protected void onFinish() {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel(int requestCode, String... permissions) {
                                        // A refused permission means no request is sent and no
                                        // calendar event is written; only this toast appears.
                                        Toast.makeText(mContext, "需要开启权限，才能进行日历提醒哦", Toast.LENGTH_SHORT).show();
                                    }
                                }).send();
                    } else {
                        // Same booking flow as onPermit, used when no runtime permission request
                        // is needed.
                        Log.e(TAG, "onPermit -----------------");
                        Map<String, String> map = new HashMap<>();
                        map.put("noticeid", item.getNoticeId());
                        map.put("type", "0");
                        Http.getHttpService().noticeAppoint(MyUtils.getBody(map))
                                .compose(CommonTransformer.compose())
                                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                    @Override
                                    protected void onSuccess(Object o) {
                                        // Here too the item is marked booked before save writes
                                        // the calendar entry.
                                        item.setIsAppoint(0);
                                        save(item);
                                        if (tvConcern.getTag() == item) {
                                            helper.setText(R.id.tv_concern, "已预约");
                                            tvConcern.setClickable(false);
                                            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
                                        }
                                    }

                                    @Override
                                    protected void onError(ApiException e) {
                                    }

                                    @Override
                                    protected void onFail(int errCode, String msg) {

                                    }

                                    @Override
                                    protected void onFinish() {

                                    }
                                });
                    }


                }
            });
        }
    }


    /**
     * Writes a calendar event for the notice, titled with the subject and described with the host
     * name, then reports the outcome in a toast.
     */
    final void save(LiveNoticeList.ListBean item) {
        // The event ends 60 * 1000 ms after it starts: a start of 1,000,000 ms gives an end of
        // 1,060,000 ms, one minute later.
        CalendarEvent calendarEvent = new CalendarEvent(item.getSubject(),
                item.getName(), "聆听之心", item.getStartDate().getTime(),
                item.getStartDate().getTime() + 60 * 1000,
                0, null);
        // The result picks the toast: 0 means success, -1 insert failed and -2 no permission; any
        // other value shows no toast.
        int i = CalendarProviderManager.addCalendarEvent(mContext, calendarEvent);
        if (i == 0) {
            Toast.makeText(mContext, "预约成功", Toast.LENGTH_SHORT).show();
        } else if (i == -1) {
            Toast.makeText(mContext, "插入失败", Toast.LENGTH_SHORT).show();
        }else if (i==-2){
            Toast.makeText(mContext,"没有权限",Toast.LENGTH_SHORT).show();
        }
    }

}
