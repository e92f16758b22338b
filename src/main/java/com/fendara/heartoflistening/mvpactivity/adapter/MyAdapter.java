/*
 * Binds each LabelResponse record to an item_pop_list row, setting only its label name into
 * tv_type_name.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LabelResponse;

public class MyAdapter extends BaseQuickAdapter<LabelResponse.RecordsBean, BaseViewHolder> {
    public MyAdapter() {
        super(R.layout.item_pop_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelResponse.RecordsBean item) {
        helper.setText(R.id.tv_type_name, item.getLableName());
    }
}
