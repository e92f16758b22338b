/*
 * Shows each comment as one line of text made of the nickname and the content.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.TestCommentBean;

public class HuiShengCommentAdapter extends BaseQuickAdapter<TestCommentBean.RecordsBean, BaseViewHolder> {

    public HuiShengCommentAdapter() {
        super(R.layout.item_huisheng_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestCommentBean.RecordsBean item) {
        // Joined with a full-width colon: nickname "Li" and content "Nice" give "Li：Nice".
        helper.setText(R.id.tv_comment, item.getNickname() + "：" + item.getContent());
    }
}
