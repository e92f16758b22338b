/*
 * Lists comments the user has posted. Each row shows the target's title, the comment text, its
 * creation time via DateUtil.date2Str and a label for the kind of content commented on.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.utils.DateUtil;

public class MyPublishCommentAdapter extends BaseQuickAdapter<AllCommentBean.RecordsBean, BaseViewHolder> {

    public MyPublishCommentAdapter() {
        super(R.layout.item_my_publish_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCommentBean.RecordsBean item) {
        helper.setText(R.id.tv_title, "标题：" + item.getDecTiele());
        helper.setText(R.id.tv_content, "评论：" + item.getContent());
        helper.setText(R.id.tv_time, DateUtil.date2Str(item.getCreateTime()));
        // Types 1 to 4 map to 视频, 测试, 文章 and 回声; any other type leaves tv_type untouched.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_type, "视频");
                break;
            case 2:
                helper.setText(R.id.tv_type, "测试");
                break;
            case 3:
                helper.setText(R.id.tv_type, "文章");
                break;
            case 4:
                helper.setText(R.id.tv_type, "回声");
                break;
            default:
                break;
        }

    }
}
