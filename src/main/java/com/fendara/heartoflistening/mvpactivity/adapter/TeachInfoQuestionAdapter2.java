/*
 * Does the same question and answer binding as TeachInfoQuestionAdapter, but on
 * item_techer_question2 and with the record's creation time added.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.utils.DateUtil;

public class TeachInfoQuestionAdapter2 extends BaseQuickAdapter<ResCommentList.RecordsBean,BaseViewHolder> {

    public TeachInfoQuestionAdapter2() {
        super(R.layout.item_techer_question2,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResCommentList.RecordsBean item) {
        helper.setText(R.id.tv_qusetion,item.getResContent());//问题
        helper.setText(R.id.tv_answer,item.getContent());//答案
        // The raw createTime is passed through DateUtil.formatDatetime before display, so the
        // shown format is decided there.
        helper.setText(R.id.tv_time, DateUtil.formatDatetime(item.getCreateTime()));//时间
    }
}
