/*
 * Binds comment items into item_pinglun rows: the commenter's icon is loaded as a circle with the
 * default head as both fallbacks, and the nickname, creation time and content text are set.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.PinglunResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class PinglunAdapter extends BaseQuickAdapter<PinglunResponse.CommentListBean, BaseViewHolder> {
    public PinglunAdapter(@Nullable List<PinglunResponse.CommentListBean> data) {
        super(R.layout.item_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PinglunResponse.CommentListBean bean) {
        GlideUtils.loadCircleImg(mContext, bean.getIcon(), (ImageView) holder.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_push_time, bean.getCreateTime());
        holder.setText(R.id.tv_content, bean.getContent());
        // Forced visible on every bind, whatever state the layout or a recycled row left it in.
        holder.setVisible(R.id.tv_content, true);

    }
}
