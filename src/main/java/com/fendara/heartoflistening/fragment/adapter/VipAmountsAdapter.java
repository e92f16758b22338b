/*
 * Binds VIP amount options, showing each gift price and a price prefixed with the yuan sign.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.VipAmountBean;

public class VipAmountsAdapter extends BaseQuickAdapter<VipAmountBean.ResultListBean, BaseViewHolder> {

    public VipAmountsAdapter() {
        super(R.layout.item_vip_amounts, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipAmountBean.ResultListBean item) {
        // Concatenating with an empty string turns the value into text, so the CharSequence
        // overload of setText is used rather than the resource-id one.
        helper.setText(R.id.tv_lingting, "" + item.getGiftPrice());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
    }
}
