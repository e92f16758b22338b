/*
 * Renders one reply under an answer record: its content prefixed with 回复： and its creation time
 * formatted by DateUtil.formatDatetime. MyAnswerAdapter builds one of these for each row's nested
 * list.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyAnswerBean;
import com.fendara.heartoflistening.utils.DateUtil;

public class MyAnswerSonAdapter extends BaseQuickAdapter<MyAnswerBean.RecordsBean.CommentListBean, BaseViewHolder> {
    public MyAnswerSonAdapter() {
        // Starts with null data; the parent adapter supplies the replies through setNewData.
        super(R.layout.item_my_answer_son, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean.RecordsBean.CommentListBean item) {
        helper.setText(R.id.tv_answer_content, "回复："+item.getContent());
        helper.setText(R.id.tv_time, DateUtil.formatDatetime(item.getCreateTime()));
    }
}
