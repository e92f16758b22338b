/*
 * Displays each string as one row of item_week_list, writing it unchanged into the week text view;
 * the list begins empty and is filled through the base adapter.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;

public class WeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WeekAdapter() {
        super(R.layout.item_week_list, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_week,item);
    }
}
