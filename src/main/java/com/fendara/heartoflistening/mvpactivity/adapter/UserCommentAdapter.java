/*
 * Lists tip records from CountComentBean, showing only each record's lableName in tv_type_name.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.CountComentBean;

public class UserCommentAdapter  extends BaseQuickAdapter<CountComentBean.TipsBean, BaseViewHolder> {

    public UserCommentAdapter() {
        // Starts empty; items are set later through the base adapter.
        super(R.layout.item_comment_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountComentBean.TipsBean item) {
        helper.setText(R.id.tv_type_name,item.getLableName());
    }
}
