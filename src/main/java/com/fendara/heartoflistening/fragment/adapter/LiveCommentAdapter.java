/*
 * Binds AllMsgBean messages to item_test_comment rows, showing a circular avatar with a default
 * placeholder, the name, the formatted creation time and the message text. There is no payload
 * refresh and no click registration.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllMsgBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

public class LiveCommentAdapter extends BaseQuickAdapter<AllMsgBean, BaseViewHolder> {
    public LiveCommentAdapter() {
        // The adapter starts with no items; messages are supplied later through the base adapter.
        super(R.layout.item_test_comment,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllMsgBean item) {
        //圆形头像
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) holder.getView(R.id.iv_head),
                R.drawable.icon_default_head, R.drawable.icon_default_head);
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_time, DateUtil.formatDatetime(item.getCreateTime()));
        holder.setText(R.id.tv_cotent,item.getMeaasge());
    }
}
