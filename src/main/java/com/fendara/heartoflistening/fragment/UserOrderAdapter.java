/*
 * Fills each order row with the order id, the other party's name and round avatar, the call type,
 * the appointment time range and the price. It then sets the two buttons' visibility, text,
 * background and click tag according to the order state. Each button it makes clickable is given a
 * string tag naming its action, which a child click listener can read to tell the actions apart.
 */
package com.fendara.heartoflistening.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.Date;

public class UserOrderAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {

    public UserOrderAdapter() {
        // Starts with null data, which the base adapter treats as an empty list; the row layout is
        // item_user_my_order.
        super(R.layout.item_user_my_order, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        helper.setText(R.id.tv_orderId, "订单" + item.getId());
        helper.setText(R.id.tv_name, item.getCnickname());
        // The default head drawable is passed for both fallback arguments, so it shows while
        // loading and if the load fails.
        GlideUtils.loadCircleImg(mContext, item.getCicon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        int state = item.getState();

        // Type 2 shows the video label and icon; any other type value shows voice.
        if (item.getType() == 2) {        //视频聊天
            helper.setText(R.id.tv_type, "视频");
            helper.setBackgroundRes(R.id.iv_type, R.drawable.icon_shiping);
        } else {
            helper.setText(R.id.tv_type, "语音");     //语音聊天
            helper.setBackgroundRes(R.id.iv_type, R.drawable.icon_yuyin);
        }

        // 预约时段：开始时间到开始时间加上时长
        Date appointTime = item.getAppointTime();
        String s = DateUtil.date2Str(appointTime, "yyyy-MM-dd HH:mm");
        // The end is the start time plus getHours(), keeping the minutes and wrapping past midnight:
        // a 14:30 start with 2 hours gives "-16:30", and 23:00 plus 2 gives "-01:00".
        s = s + "-" + DateUtil.endTime(appointTime, item.getHours());
        // The full text is the label, the formatted start, a dash and the end time.
        helper.setText(R.id.tv_time, "订单日期：" + s);
        // Both price views get the same amount, and the state decides which one is visible.
        helper.setText(R.id.tv_price_center, "￥" + item.getLastPay());
        helper.setText(R.id.tv_price_left_center, "￥" + item.getLastPay());
        // A recycled row may still show another state's labels and colour, so the layout's own are
        // set back; the states below that differ set theirs.
        helper.setText(R.id.tv_goto_pay, "去支付");
        helper.setText(R.id.tv_start, "取消订单");
        helper.setBackgroundRes(R.id.tv_start, 0);

        // setGone with false removes a view from the layout, while setVisible with true shows it.
        // Any state other than 1, 2, 3, 4 or 9 matches none of these blocks, so it changes no
        // visibility and sets no tag.
        if (state == 1) {//待开始
            helper.setVisible(R.id.tv_price_center, true);
            helper.setGone(R.id.tv_price_left_center, false);
            helper.setVisible(R.id.tv_goto_pay, true);
            helper.setVisible(R.id.tv_start, true);
            // Registers the button for the adapter's child click callback, and the tag "cancle"
            // marks it as cancel.
            helper.addOnClickListener(R.id.tv_start).setTag(R.id.tv_start, "cancle");
            helper.addOnClickListener(R.id.tv_goto_pay).setTag(R.id.tv_goto_pay, "gotopay");
        }
        // State 2 hides the pay button and shows the price on the left, leaving only the "cancle"
        // action.
        if (state == 2) {//待开始
            helper.setGone(R.id.tv_price_center, false);
            helper.setGone(R.id.tv_goto_pay, false);
            helper.setVisible(R.id.tv_start, true);
            helper.setVisible(R.id.tv_price_left_center, true);
            helper.addOnClickListener(R.id.tv_start).setTag(R.id.tv_start, "cancle");
        }
        // State 3 turns the start button green, relabels it and tags it "dingdan".
        if (state == 3) {//进行中
            helper.setGone(R.id.tv_price_center, false);
            helper.setGone(R.id.tv_goto_pay, false);
            helper.setVisible(R.id.tv_price_left_center, true);
            helper.setVisible(R.id.tv_start, true);
            helper.setBackgroundRes(R.id.tv_start, R.drawable.order_grenn_shape);
            helper.setText(R.id.tv_start, "进入直播间");
            helper.addOnClickListener(R.id.tv_start).setTag(R.id.tv_start, "dingdan");
        }
        // State 4 relabels the pay button and tags it "yuyue". Its start button depends on
        // getIsComment: 1 turns it gray and sets it not clickable, while any other value makes it
        // a green button tagged "pingjia".
        if (state == 4) {//已完成
            helper.setVisible(R.id.tv_price_center, true);
            helper.setVisible(R.id.tv_goto_pay, true);
            helper.setGone(R.id.tv_price_left_center, false);
            helper.setVisible(R.id.tv_start, true);
            helper.setBackgroundRes(R.id.tv_start, R.drawable.order_grenn_shape);
            helper.setText(R.id.tv_goto_pay, "再次预约");
            if (item.getIsComment() == 1) {//已评价
                helper.setText(R.id.tv_start, "已评价");
                ((TextView) helper.getView(R.id.tv_start)).setClickable(false);
                helper.setBackgroundRes(R.id.tv_start, R.drawable.order_gray_shape);
            } else {
                helper.setText(R.id.tv_start, "去评价");
                helper.addOnClickListener(R.id.tv_start).setTag(R.id.tv_start, "pingjia");
                helper.setBackgroundRes(R.id.tv_start, R.drawable.order_grenn_shape);
            }
            helper.addOnClickListener(R.id.tv_goto_pay).setTag(R.id.tv_goto_pay, "yuyue");
        }

        // State 9 shows only the start button, relabeled and tagged "yuyue", the same tag as state
        // 4's rebook button.
        if (state == 9) {
            helper.setGone(R.id.tv_price_center, false);
            helper.setGone(R.id.tv_goto_pay, false);
            helper.setVisible(R.id.tv_price_left_center, true);
            helper.setVisible(R.id.tv_start, true);
            helper.setBackgroundRes(R.id.tv_start, R.drawable.order_grenn_shape);
            helper.setText(R.id.tv_start, "再次预约");
            helper.addOnClickListener(R.id.tv_start).setTag(R.id.tv_start, "yuyue");
        }


    }
}
