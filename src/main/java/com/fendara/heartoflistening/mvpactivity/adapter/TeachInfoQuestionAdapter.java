/*
 * Fills each row of item_techer_rcy_question with a record's resContent as the question and its
 * content as the answer.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ResCommentList;

public class TeachInfoQuestionAdapter extends BaseQuickAdapter<ResCommentList.RecordsBean, BaseViewHolder> {

    public TeachInfoQuestionAdapter() {
        // Starts with no data list; rows are supplied later through the base adapter.
        super(R.layout.item_techer_rcy_question, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResCommentList.RecordsBean item) {
        helper.setText(R.id.tv_qusetion, item.getResContent());
        helper.setText(R.id.tv_answer, item.getContent());
    }
}
