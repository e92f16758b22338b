/*
 * Shows labels one name per row, taken from the list given at construction.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LabelResponse;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelResponse.RecordsBean, BaseViewHolder> {

    /**
     * A null list is accepted, as the annotation marks, and is handed to the base adapter as is.
     */
    public LabelAdapter(@Nullable List<LabelResponse.RecordsBean> data) {
        super(R.layout.item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelResponse.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getLableName());
    }
}
