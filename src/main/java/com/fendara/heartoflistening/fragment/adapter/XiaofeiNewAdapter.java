package com.fendara.heartoflistening.fragment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.UserIncomeListResponse;

public class XiaofeiNewAdapter extends BaseQuickAdapter<UserIncomeListResponse.ResultListBean, BaseViewHolder> {

    public XiaofeiNewAdapter() {
        super(R.layout.item_xiaofei_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIncomeListResponse.ResultListBean item) {
        helper.setText(R.id.tv_dec, item.getDescribe());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Only type 1 is plain income; other types first get a minus and the colour.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_price, "+" + item.getPrice());
        } else {
            helper.setText(R.id.tv_price, "-" + item.getPrice());

            helper.setTextColor(R.id.tv_price, Color.parseColor("#3EE1B0"));
        }

        // Type 3 then takes its sign from the balance, overriding the branch above: a zero balance
        // shows plus.
        if (item.getType() == 3) {
            if (item.getBalance() == 0) {
                helper.setText(R.id.tv_price, "+" + item.getPrice());
            } else {
                helper.setText(R.id.tv_price, "-" + item.getPrice());

                helper.setTextColor(R.id.tv_price, Color.parseColor("#3EE1B0"));
            }
        }

    }
}
