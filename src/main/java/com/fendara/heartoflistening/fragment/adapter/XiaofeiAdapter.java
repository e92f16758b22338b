/*
 * Binds consumption records with order number, description, time and a signed price.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.UserIncomeListResponse;

public class XiaofeiAdapter extends BaseQuickAdapter<UserIncomeListResponse.ResultListBean, BaseViewHolder> {

    public XiaofeiAdapter() {
        super(R.layout.item_xiaofei, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIncomeListResponse.ResultListBean item) {
        helper.setText(R.id.tv_orderId, "订单  " + item.getOrderId());
        helper.setText(R.id.tv_desc, item.getDescribe());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Types 1 and 3 are shown as gains with a plus, and every other type, unknown ones
        // included, gets a minus. The sign is prefixed to the raw price, so a price of 12 with
        // type 2 shows "-12".
        if (item.getType() == 1 || item.getType() == 3) {
            helper.setText(R.id.tv_price, "+" + item.getPrice());
        } else {
            helper.setText(R.id.tv_price, "-" + item.getPrice());
        }



    }
}
