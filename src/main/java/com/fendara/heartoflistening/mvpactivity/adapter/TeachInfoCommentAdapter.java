/*
 * Binds one consultation review per RecyclerView row: the reviewer's name and round avatar, a
 * consultation-type label, the time, a satisfaction label, the review text, and a nested flowing
 * list of the review's tips shown through TeacherInfoTipAdapter.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.library.flowlayout.FlowLayoutManager;

public class TeachInfoCommentAdapter extends BaseQuickAdapter<TeacherDetailInfoBean.AppointcomsBean, BaseViewHolder> {

    public TeachInfoCommentAdapter() {
        super(R.layout.item_teacher_info_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailInfoBean.AppointcomsBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        // An otype of 2 shows the video consultation label and 3 shows the voice one; any other
        // value sets no text on tv_type.
        if (item.getOtype() == 2) {
            helper.setText(R.id.tv_type, "视频咨询");
        } else if (item.getOtype() == 3) {
            helper.setText(R.id.tv_type, "语音咨询");
        }
        helper.setText(R.id.tv_push_time, item.getTimestr());

        // States 0, 1 and 2 map to satisfied, average and dissatisfied; any other state sets no
        // text on tv_comment.
        if (item.getState() == 0) {
            helper.setText(R.id.tv_comment, "满意");
        } else if (item.getState() == 1) {
            helper.setText(R.id.tv_comment, "一般");
        } else if (item.getState() == 2) {
            helper.setText(R.id.tv_comment, "不满意");
        }
        helper.setText(R.id.tv_content, item.getContent());

        RecyclerView rcvTip = helper.getView(R.id.rcv_tip);
        FlowLayoutManager linearLayoutManager = new FlowLayoutManager();
        // Row views are reused and convert runs on every bind, so this count check stops a reused
        // rcv_tip from gaining another divider decoration each time it is bound.
        if (rcvTip.getItemDecorationCount() == 0) {
            rcvTip.addItemDecoration(new DividerGridItemDecoration(mContext, mContext.getResources().getColor(R.color.white), UIUtils.dip2px(20), UIUtils.dip2px(15)));
        }
        rcvTip.setLayoutManager(linearLayoutManager);
        // A fresh tip adapter and layout manager are attached on every bind, so the nested list
        // shows only this item's tips.
        TeacherInfoTipAdapter teacherInfoTipAdapter = new TeacherInfoTipAdapter();
        teacherInfoTipAdapter.setNewData(item.getTips());
        rcvTip.setAdapter(teacherInfoTipAdapter);
    }
}
