/*
 * Binds one comment record per row: round avatar, nickname, formatted creation time and comment
 * text, and makes the avatar open a profile screen. The record's isRes flag decides which screen
 * opens, and the record's uid goes along as a String extra.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.mvpactivity.HisHomePageActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

public class QingSuCommentAdapter extends BaseQuickAdapter<TestCommentBean.RecordsBean, BaseViewHolder> {
    /**
     * Passes null as the initial data, so the list starts empty until records are supplied to the
     * adapter.
     */
    public QingSuCommentAdapter() {
        super(R.layout.item_qingsu_comment, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, TestCommentBean.RecordsBean bean) {
        // Loads the icon as a circle into iv_head, giving the same default head drawable for both
        // fallback images.
        GlideUtils.loadCircleImg(mContext, bean.getIcon(),
                helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_name, bean.getNickname());
        helper.setText(R.id.tv_push_time, DateUtil.date2Str(bean.getCreateTime()));
        helper.setText(R.id.tv_cotent, bean.getContent());
        // A new listener is set on every bind, so a recycled avatar opens the profile of the
        // record it now shows, not an earlier one.
        helper.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                //true为老师
                if (bean.isRes()) {
                    // uid + "" turns the id into a String, so the target reads it back as a String
                    // under key "id".
                    mContext.startActivity(new Intent(mContext, TeacherDetailInfo.class)
                            .putExtra("id", bean.getUid() + ""));
                } else {
                    // Records with isRes false use the key "userId" instead of "id".
                    mContext.startActivity(new Intent(mContext, HisHomePageActivity.class)
                            .putExtra("userId", bean.getUid() + ""));
                }
            }
        });

    }
}
