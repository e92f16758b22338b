/*
 * Binds home-feed items into item_home_live rows and picks one of three layouts from the item's
 * type: 1 for live, 3 for preview, and any other value for replay. The shared tv_concern button
 * follows the item. On live rows it sends a follow request and repaints from the boolean the
 * server returns. On unbooked preview rows it books the session, first asking the host fragment
 * for calendar permissions when they are needed, and then writes a calendar event through save.
 * Async callbacks update the bean first and touch the row only when isBoundTo confirms the holder
 * still shows that bean, so a later bind repaints correctly either way.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.HomeLiveBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.HomeFragmentNew;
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

import cn.leo.click.SingleClick;

public class NewHomeAdapter extends BaseQuickAdapter<HomeLiveBean, BaseViewHolder> {
    /**
     * Host fragment, used only as the target of the calendar permission request.
     */
    HomeFragmentNew fragment;

    public NewHomeAdapter(HomeFragmentNew fragment) {
        // No initial list is passed, and the single layout item_home_live serves every row
        // whatever its type.
        super(R.layout.item_home_live, null);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeLiveBean bean) {
        // The cover URL is loaded twice: into iv_bg_mohu with the extra arguments 80 and 10, and
        // into iv_cover with 10. ic_pic_default is passed as both fallbacks each time.
        GlideUtils.loadRoundImg3(mContext, bean.getCover(), (ImageView) holder.getView(R.id.iv_bg_mohu), 80, 10, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        GlideUtils.loadRoundImg2(mContext, bean.getCover(), (ImageView) holder.getView(R.id.iv_cover), 10, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        Glide.with(mContext).load(R.drawable.gif_play).into((ImageView) holder.getView(R.id.iv_play_gif));
        // Rows are recycled, so both branches must set visibility. When needVip is 0 (VIP only) the badge
        // shows.
        if (bean.getNeedVip() == 0) {
            holder.setGone(R.id.iv_vip, true);
        } else {
            holder.setGone(R.id.iv_vip, false);
        }
        holder.setText(R.id.tv_title, bean.getSubject());
        holder.setText(R.id.tv_roleName, bean.getName());
        holder.setText(R.id.tv_tag, bean.getLableName());
        // Attached on every bind whatever the type, which also makes the view clickable again
        // after an earlier preview bind disabled it. Unbooked preview rows replace this listener
        // further down.
        holder.getView(R.id.tv_concern).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // The followed user is the item's userId, sent as a string, and type is fixed at
                // 0.
                map.put("toUid", bean.getUserId() + "");
                map.put("type", "0");
                Http.getHttpService().subscriptionAdd(MyUtils.getBody(map))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(Boolean t) {
                                // The bean is updated before the binding check, so if the row has
                                // since been recycled for another item, the new state still shows
                                // when this item is bound again.
                                bean.setSubscribed(t);
                                if (!isBoundTo(holder, bean)) return;
                                // Uses the same labels and backgrounds as the live branch below,
                                // so this repaint matches what a later rebind would draw.
                                if (bean.getSubscribed()) {
                                    holder.setText(R.id.tv_concern, "已关注");
                                    holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
                                } else {
                                    holder.setText(R.id.tv_concern, "+ 关注");
                                    holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_guanzhu);
                                }
                            }

                            // Failures leave both the bean and the row as they were.
                            @Override
                            protected void onError(ApiException ex) {

                            }

                            @Override
                            protected void onFail(int code, String msg) {

                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
            }
        });

        // Live: the online count and the follow button are shown, the replay duration is hidden,
        // and the playing strip replaces the preview strip.
        if (bean.getType() == 1) { //直播
            holder.setGone(R.id.tv_huifang_time, false);
            holder.setGone(R.id.tv_concern, true);
            holder.setGone(R.id.tv_online_people, false);
            // For example, 25 viewers gives "25 人在线".
            holder.setText(R.id.tv_online_people, bean.getViewsNumber() + " 人在线");
            // The follow label is taken from the bean, so a row recycled from another live item
            // shows this item's state rather than the old one.
            if (bean.getSubscribed()) {
                holder.setText(R.id.tv_concern, "已关注");
                holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
            } else {
                holder.setText(R.id.tv_concern, "+ 关注");
                holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_guanzhu);
            }
            // If the price is empty, tv_price_min is cleared here.
            if (!TextUtils.isEmpty(bean.getPrice())) {
                holder.setText(R.id.tv_price_min, bean.getPrice() + "币/分钟");
            } else {
                holder.setText(R.id.tv_price_min, "");
            }
            holder.setGone(R.id.ll_playing_zhibo, true);
            holder.setGone(R.id.ll_left_yugao, false);
            Glide.with(mContext).load(R.drawable.gif_play).into((ImageView) holder.getView(R.id.iv_play_gif));
            holder.setText(R.id.tv_title, bean.getSubject());
        } else if (bean.getType() == 3) { //预告
            holder.setGone(R.id.tv_huifang_time, false);
            holder.setGone(R.id.tv_online_people, false);
            holder.setGone(R.id.tv_concern, true);
            TextView concernView = (TextView) holder.getView(R.id.tv_concern);
            // isAppoint 0 means already booked. The button is disabled here, after the follow
            // listener above, because setting a listener re-enables clicks; the opposite order
            // would leave a booked row clickable.
            if (bean.getIsAppoint() == 0) {
                concernView.setClickable(false);
                holder.setText(R.id.tv_concern, "已预约");
                holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
            } else {
                concernView.setClickable(true);
                holder.setText(R.id.tv_concern, "预约");
                holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_guanzhu);
                // Replaces the follow listener for a preview that is not yet booked.
                holder.getView(R.id.tv_concern).setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        // When runtime permission is needed, the booking request is sent only from
                        // onPermit; otherwise it is sent at once. The two request paths are
                        // identical, so a change to one must also be made in the other.
                        if (JsPermissionUtils.needRequestPermission()) {
                            //开始申请运行时权限
                            JsPermission.with(fragment)
                                    .requestCode(30)
                                    .permission(
                                            Manifest.permission.READ_CALENDAR,
                                            Manifest.permission.WRITE_CALENDAR)
                                    .callBack(new JsPermissionListener() {
                                        @Override
                                        public void onPermit(int requestCode, String... permission) {
                                            Map<String, String> map = new HashMap<>();
                                            // The booking body is the item's noticeId and a fixed
                                            // type of 0.
                                            map.put("noticeid", bean.getNoticeId());
                                            map.put("type", "0");
                                            Http.getHttpService().noticeAppoint(MyUtils.getBody(map))
                                                    .compose(CommonTransformer.compose())
                                                    .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                                        @Override
                                                        protected void onSuccess(Object t) {
                                                            // Marks the bean booked and writes the calendar
                                                            // event whether or not the row is still bound. Only
                                                            // then does it repaint the row, and only if the row
                                                            // still shows this bean.
                                                            bean.setIsAppoint(0);
                                                            if (bean.getIsAppoint() == 0) {
                                                                save(bean);
                                                                if (!isBoundTo(holder, bean)) return;
                                                                holder.setText(R.id.tv_concern, "已预约");
                                                                concernView.setClickable(false);
                                                                holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
                                                            }
                                                        }

                                                        @Override
                                                        protected void onError(ApiException ex) {

                                                        }

                                                        @Override
                                                        protected void onFail(int code, String msg) {

                                                        }

                                                        @Override
                                                        protected void onFinish() {

                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onCancel(int requestCode, String... permission) {
                                            // Declining leaves the item unbooked and sends no
                                            // request.
                                            Toast.makeText(mContext, "需要开启权限，才能进行日历提醒哦", Toast.LENGTH_SHORT).show();
                                        }
                                    }).send();
                        } else {
                            Log.e(TAG, "onPermit -----------------");
                            Map<String, String> map = new HashMap<>();
                            map.put("noticeid", bean.getNoticeId());
                            map.put("type", "0");
                            Http.getHttpService().noticeAppoint(MyUtils.getBody(map))
                                    .compose(CommonTransformer.compose())
                                    .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                        @Override
                                        protected void onSuccess(Object t) {
                                            // Same success handling as the permission path: bean
                                            // first, then the calendar event, then the guarded
                                            // repaint.
                                            bean.setIsAppoint(0);
                                            if (bean.getIsAppoint() == 0) {
                                                save(bean);
                                                if (!isBoundTo(holder, bean)) return;
                                                holder.setText(R.id.tv_concern, "已预约");
                                                concernView.setClickable(false);
                                                holder.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
                                            }
                                        }

                                        @Override
                                        protected void onError(ApiException ex) {

                                        }

                                        @Override
                                        protected void onFail(int code, String msg) {

                                        }

                                        @Override
                                        protected void onFinish() {

                                        }
                                    });
                        }
                    }
                });
            }
            // num 0 shows the per-minute price from mprice, and any other value shows the
            // purchased label.
            if (bean.getNum() == 0) {
                //预告
                holder.setText(R.id.tv_price_min, bean.getMprice() + "币/分钟");
            } else {
                //已购买
                holder.setText(R.id.tv_price_min, "已购买");
            }

            // Preview rows hide the playing strip and show the preview strip, the reverse of live
            // rows.
            holder.setGone(R.id.ll_playing_zhibo, false);
            holder.setGone(R.id.ll_left_yugao, true);
            holder.setText(R.id.tv_title, bean.getSubject());
            holder.setText(R.id.tv_start_time, bean.getStartTime() + " 开播");
        } else { //回放
            // Replay: the duration is shown and the follow button, online count and both strips
            // are hidden. The view count text is still set, though its view stays gone.
            holder.setGone(R.id.tv_huifang_time, true);
            holder.setGone(R.id.tv_concern, false);
            if (bean.getNum() == 0) {
                // Replay prices are a flat amount with no per-minute suffix; for example, mprice
                // "30" gives "30币".
                holder.setText(R.id.tv_price_min, bean.getMprice() + "币");
            } else {
                //已购买
                holder.setText(R.id.tv_price_min, "已购买");
            }
            holder.setGone(R.id.tv_online_people, true);
            holder.setGone(R.id.ll_playing_zhibo, false);
            holder.setGone(R.id.ll_left_yugao, false);
            holder.setText(R.id.tv_title, bean.getSubject());
            holder.setText(R.id.tv_huifang_time, bean.getTotalTimeStr());
            holder.setText(R.id.tv_online_people, bean.getViewsNumber() + "人观看");
        }
        // Runs after every branch and can override the price label. Each non-empty price is parsed
        // as a double and truncated to int, so "0", "0.00" and "0.9" all become 0 and show the
        // free label. A non-empty value that is not a number makes parseDouble throw.
        if (!TextUtils.isEmpty(bean.getPrice())) {
            int price = (int) Double.parseDouble(bean.getPrice());
            if (price == 0) {
                holder.setText(R.id.tv_price_min, "免费");
            }
        }
        // Checked independently of price, so a zero mprice shows the free label even when price is
        // non-zero.
        if (!TextUtils.isEmpty(bean.getMprice())) {
            int mprice = (int) Double.parseDouble(bean.getMprice());
            if (mprice == 0) {
                holder.setText(R.id.tv_price_min, "免费");
            }
        }
    }

    /**
     * True only while the holder still shows this exact bean instance. An unattached holder
     * reports position -1, which fails the pos >= 0 test. Header rows are subtracted so the
     * position indexes getData(). Comparing by identity keeps an equal but different item from
     * passing.
     */
    private boolean isBoundTo(BaseViewHolder holder, HomeLiveBean bean) {
        int pos = holder.getAdapterPosition() - getHeaderLayoutCount();
        return pos >= 0 && pos < getData().size() && getData().get(pos) == bean;
    }

    // 将预约写入系统日历
    final void save(final HomeLiveBean bean) {
        // The event runs from startDate to one minute later (60 * 1000 ms added to the start
        // millis), so startDate must not be null. The subject, the item's name and the fixed text
        // 聆听之心 are the first three arguments.
        CalendarEvent calendarEvent = new CalendarEvent(bean.getSubject(),
                bean.getName(), "聆听之心", bean.getStartDate()
                .getTime(),
                bean.getStartDate().getTime() + 60 * 1000, 0, null);
        // Result 0 shows a success toast, -1 an insert-failure toast and -2 a missing-permission
        // toast. Any other code shows nothing.
        int resultCode = CalendarProviderManager.addCalendarEvent(mContext, calendarEvent);
        if (resultCode == 0) {
            Toast.makeText(mContext, "预约成功", Toast.LENGTH_SHORT).show();
        } else if (resultCode == -1) {
            Toast.makeText(mContext, "插入失败", Toast.LENGTH_SHORT).show();
        } else if (resultCode == -2) {
            Toast.makeText(mContext, "没有权限", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
