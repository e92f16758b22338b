/*
 * Renders recharge plan rows and highlights one of them: setSelectedIndex stores a position and
 * redraws every row, and convert compares each row's adapter position with it, writes the result
 * into the item's select flag, then chooses the checked or unchecked backgrounds from that flag.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.VipInfos;

import java.util.List;

/**
 * 会员充值 adapter
 *
 */
public class VipInfoAdapter extends BaseQuickAdapter<VipInfos.ResultListBean, BaseViewHolder> {
    List<VipInfos.ResultListBean> data;
    /**
     * Defaults to 0, so the first row is drawn as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public VipInfoAdapter() {
        super(R.layout.item_vip_infos, null);

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInfos.ResultListBean item) {
        if (helper.getAdapterPosition() == selectedIndex) {
            item.setSelect(true);
        } else {
            item.setSelect(false);
        }
        helper.setText(R.id.tv_msg, item.getActivityMsg());
        // setGone with true keeps the message visible and with false removes it from layout, so
        // the message shows only for activity plans.
        if (item.isActivity()) {
            helper.setGone(R.id.tv_msg, true);
        } else {
            helper.setGone(R.id.tv_msg, false);
        }
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.vip_infos_item_bg);
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.vip_infos_item_bg2);
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.vip_infos_item_bg_nocheck);
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.vip_infos_item_bg2_nocheck);
        }
        helper.setText(R.id.tv_money, item.getPrice() + "");
        helper.setText(R.id.tv_month, item.getVipGrade() + "个月");
        // A gift price of 0 hides the coin label but keeps its space, since setVisible is used
        // here instead of setGone.
        if (item.getGiftPrice() == 0) {
            helper.setVisible(R.id.tv_lingtingbi, false);
        } else {
            helper.setVisible(R.id.tv_lingtingbi, true);
            helper.setText(R.id.tv_lingtingbi, "送"+item.getGiftPrice() + "聆听币");
        }
    }
}
