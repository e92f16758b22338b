/*
 * Shows each string in the list as the tv_week text of an item_week_list row. The adapter starts
 * with no data.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;

public class DateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DateAdapter() {
        super(R.layout.item_week_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_week, item);
    }
}
