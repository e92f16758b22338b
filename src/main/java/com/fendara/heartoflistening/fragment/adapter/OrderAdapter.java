/*
 * Binds order records into item_my_order rows: the record's nickname and avatar, order number,
 * call type, time span and amount paid. The trailing tv_down button's text, background and click
 * tag depend on the order state. The tag tells the adapter's child-click handler which action was
 * pressed, since every state shares the one view id.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.Date;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.item_my_order, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.RecordsBean bean) {
        holder.setText(R.id.tv_name, bean.getUnickname());
        GlideUtils.loadCircleImg(mContext, bean.getUicon(), (ImageView) holder.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        holder.setText(R.id.tv_orderId, "订单" + bean.getId());
        int state = bean.getState();
        // Type 2 shows as video, and every other type, including unknown ones, shows as voice.
        if (bean.getType() == 2) {
            holder.setText(R.id.tv_type, "视频");
            holder.setBackgroundRes(R.id.iv_type, R.drawable.icon_shiping);
        } else {
            holder.setText(R.id.tv_type, "语音");
            holder.setBackgroundRes(R.id.iv_type, R.drawable.icon_yuyin);
        }
        Date d1 = bean.getAppointTime();
        String date = DateUtil.date2Str(d1, "yyyy-MM-dd HH:mm");

        // The end time is the appointment time plus getHours(), keeping the minutes and wrapping
        // past midnight.
        String exitAtTimeDes = DateUtil.endTime(d1, bean.getHours());
        // Shown as start-end in one string, with the end part taken from endTime rather than
        // derived from the formatted start.
        holder.setText(R.id.tv_time, "订单日期：" + date + "-" + exitAtTimeDes);
        holder.setText(R.id.tv_money, "￥" + bean.getLastPay());
        // The button is made visible on every bind first, because a state 9 row hides it and rows
        // are recycled.
        holder.setGone(R.id.tv_down, true);
        // States 2 and 3 each register the child click and tag the button with the action name the
        // click handler reads.
        if (state == 2) {
            //未开始
            holder.setText(R.id.tv_down, "开始");
            holder.addOnClickListener(R.id.tv_down).setTag(R.id.tv_down, "start");
        }
        if (state == 3) {
            //进行中
            holder.setText(R.id.tv_down, "进入直播间");
            holder.addOnClickListener(R.id.tv_down).setTag(R.id.tv_down, "go");
        }
        if (state == 4) {
            // A commented order gets a clickable green button tagged check. Otherwise the button
            // is gray and unclickable, though its text still reads 查看评价.
            if (bean.getIsComment() == 1) {
                holder.addOnClickListener(R.id.tv_down).setTag(R.id.tv_down, "check");
                holder.setBackgroundRes(R.id.tv_down, R.drawable.order_grenn_shape);
            } else {
                TextView view = holder.getView(R.id.tv_down);
                view.setClickable(false);
                holder.setBackgroundRes(R.id.tv_down, R.drawable.order_gray_shape);
            }
            holder.setText(R.id.tv_down, "查看评价");
        }
        if (state == 9) {
            holder.setGone(R.id.tv_down, false);
        }
    }
}
