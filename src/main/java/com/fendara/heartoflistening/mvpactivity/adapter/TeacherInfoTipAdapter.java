/*
 * Shows each tip of a review as one text label; TeachInfoCommentAdapter creates one of these per
 * row and feeds it that review's tip list.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;

public class TeacherInfoTipAdapter extends BaseQuickAdapter<TeacherDetailInfoBean.AppointcomsBean.TipsBean, BaseViewHolder> {
    public TeacherInfoTipAdapter() {
        super(R.layout.item_teacher_info_tip, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailInfoBean.AppointcomsBean.TipsBean item) {
        helper.setText(R.id.tv_tip, item.getTip());
    }
}
