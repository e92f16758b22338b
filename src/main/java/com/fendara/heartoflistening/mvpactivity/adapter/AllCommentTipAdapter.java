/*
 * Binds each tip of a comment record into an item_comment_list row, showing only its tip text. The
 * adapter starts with no data.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.CommentList;

public class AllCommentTipAdapter extends BaseQuickAdapter<CommentList.RecordsBean.TipsBean, BaseViewHolder> {
    public AllCommentTipAdapter() {
        super(R.layout.item_comment_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentList.RecordsBean.TipsBean item) {
        helper.setText(R.id.tv_type_name, item.getTip());
        // Stops RecyclerView from reusing this holder's views for other positions while the flag
        // is set.
        helper.setIsRecyclable(false);
    }
}
