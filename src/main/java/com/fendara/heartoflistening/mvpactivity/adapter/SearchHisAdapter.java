/*
 * Shows each search-history string as the text of one row, using a single TextView per row.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;

public class SearchHisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHisAdapter() {
        super(R.layout.item_search_histroy_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_histroy, item);
    }
}
