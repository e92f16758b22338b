/*
 * Shows each tip of a comment record as one line of text in item_comment_list, with no click
 * handling of its own.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyCommentBean;

public class MyCommentAdapter extends BaseQuickAdapter<MyCommentBean.TipsBean, BaseViewHolder> {
    public MyCommentAdapter() {
        // Starts with null data, which the caller fills in later.
        super(R.layout.item_comment_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentBean.TipsBean item) {
        helper.setText(R.id.tv_type_name, item.getTip());
    }
}
