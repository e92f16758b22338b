/*
 * Binds each record of the user's comment list into an item_usr_all_comment row. The row shows the
 * commenter's avatar, nickname, formatted creation time and comment text, plus the commented
 * item's title and a rounded cover. The record's type then picks the status text, the type tag
 * with its background, and whether the picture section shows. The adapter starts with a null list,
 * so rows appear only once the owner supplies data.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

/**
 * 我的 全部评论
 * */
public class AllCommentAdapter  extends BaseQuickAdapter<AllCommentBean.RecordsBean, BaseViewHolder> {
    public AllCommentAdapter() {
        super(R.layout.item_usr_all_comment, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCommentBean.RecordsBean item) {
        GlideUtils.loadCircleImg(mContext,item.getIcon(),(ImageView) helper.getView(R.id.iv_head_his),R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_push_time, DateUtil.date2Str(item.getCreateTime()));
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_title,item.getDecTiele());
        GlideUtils.loadRoundImg(mContext,item.getDecIcon(),(ImageView) helper.getView(R.id.iv_cover),8,R.drawable.ic_pic_default,R.drawable.ic_pic_default);
        // Types 1, 2 and 3 show rl_picture, because setGone with true makes the view visible, and
        // each sets its own tag text and background. Type 4 sets only the status text and removes
        // rl_picture from the layout.
        int type= item.getType();
        switch (type) {
            case 1:
                helper.setGone(R.id.rl_picture,true);
                helper.setText(R.id.tv_status,"# 视频");
                helper.setText(R.id.tv_type,"视频");
                helper.setBackgroundRes(R.id.tv_type,R.drawable.shape_comment_type_video);
                break;
            case 2:
                helper.setGone(R.id.rl_picture,true);
                helper.setText(R.id.tv_status,"# 测试");
                helper.setText(R.id.tv_type,"测试");
                helper.setBackgroundRes(R.id.tv_type,R.drawable.shape_comment_type_test);
                break;
            case 3:
                helper.setGone(R.id.rl_picture,true);
                helper.setText(R.id.tv_status,"# 文章");
                helper.setText(R.id.tv_type,"文章");
                helper.setBackgroundRes(R.id.tv_type,R.drawable.shape_comment_type_read);
                break;
            case 4:
                helper.setText(R.id.tv_status,"# 回声");
                helper.setGone(R.id.rl_picture,false);
                break;
                // Any other type changes none of the status, tag or picture views.
                default:
                    break;
        }
    }
}
