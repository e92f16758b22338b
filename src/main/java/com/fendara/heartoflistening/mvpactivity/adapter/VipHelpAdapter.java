/*
 * Binds VipHelpBean rows to the item_vip_help layout, starting with no data so the list is filled
 * later through the base adapter.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.VipHelpBean;

/**
 * 会员帮助页 adapter
 *
 */
public class VipHelpAdapter extends BaseQuickAdapter<VipHelpBean, BaseViewHolder> {
    public VipHelpAdapter() {
        super(R.layout.item_vip_help, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipHelpBean item) {
        // Only the title is bound, into the question text view; no other field of the bean is
        // shown.
        helper.setText(R.id.tv_help_question, item.getTitle());
    }
}
