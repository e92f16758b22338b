/*
 * Binds upcoming live notices into item_live_yugao rows and lets an unbooked notice be booked. For
 * an isAppoint other than 0, convert attaches a LiveYuGaoAdapter$1 listener. After the server
 * accepts a booking, that listener's observers call save, which adds a one-minute event to the
 * device calendar and reports the result in a toast.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LiveNoticeList;
import com.fendara.heartoflistening.fragment.LiveChild2Fragment;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.calendar.CalendarEvent;
import com.fendara.heartoflistening.utils.calendar.CalendarProviderManager;

public class LiveYuGaoAdapter extends BaseQuickAdapter<LiveNoticeList.ListBean, BaseViewHolder> {
    /**
     * Host for the runtime calendar permission request made from the booking listener.
     */
    LiveChild2Fragment fragment;

    public LiveYuGaoAdapter(LiveChild2Fragment fragment) {
        super(R.layout.item_live_yugao, null);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveNoticeList.ListBean item) {
        GlideUtils.loadRoundImg(mContext, item.getCover(),
                helper.getView(R.id.iv_bg),
                10,
                R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);


        helper.setText(R.id.tv_title, item.getSubject());

        helper.setText(R.id.tv_roleName, item.getName());


        helper.setText(R.id.tv_tag, item.getLableName());

        helper.setText(R.id.tv_start_time, item.getStartTime() + " 开播");

        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setVisible(R.id.tv_price, true);
            helper.setText(R.id.tv_price, item.getPrice() + "币/分钟");
        } else {
            helper.setVisible(R.id.tv_price, false);
        }


        TextView tv_concern = helper.getView(R.id.tv_concern);
        // An isAppoint of 0 means booked. A booked row gets no new listener, and
        // setClickable(false) stops any listener left on a recycled view from firing.
        if(item.getIsAppoint()==0){
            //已经预约
            tv_concern.setClickable(false);
            helper.setText(R.id.tv_concern,"已预约");
            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
        }else {
            tv_concern.setClickable(true);
            helper.setText(R.id.tv_concern,"预约");
            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_guanzhu);
            helper.getView(R.id.tv_concern).setOnClickListener(new LiveYuGaoAdapter$1(this, item, helper, tv_concern));
        }

    }

    /**
     * Builds the event from the subject, the name and a fixed string. The end time is the start
     * plus 60000 ms, so a start of 1,000,000 ms gives an end of 1,060,000 ms. Results 0, -1 and -2
     * each show a toast; any other result shows none.
     */
    final void save(LiveNoticeList.ListBean item) {
        CalendarEvent calendarEvent = new CalendarEvent(
                item.getSubject(),
                item.getName(),
                "聆听之心",
                item.getStartDate().getTime(),
                item.getStartDate().getTime() + 60000,
                0, null
        );

        int result = CalendarProviderManager.addCalendarEvent(mContext, calendarEvent);
        if (result == 0) {
            Toast.makeText(mContext, "预约成功", Toast.LENGTH_SHORT).show();
        } else if (result == -1) {
            Toast.makeText(mContext, "插入失败", Toast.LENGTH_SHORT).show();
        } else if (result == -2) {
            Toast.makeText(mContext, "没有权限", Toast.LENGTH_SHORT).show();
        }
    }
}
