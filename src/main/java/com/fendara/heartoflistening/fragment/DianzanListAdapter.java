/*
 * Adapts DianzanListResponse.CommentListBean items to item_pinglun rows, keeping the list passed
 * in as its data, so DianzanFragment can append to that list and call setNewData.
 */
package com.fendara.heartoflistening.fragment;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.DianzanListResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class DianzanListAdapter extends BaseQuickAdapter<DianzanListResponse.CommentListBean, BaseViewHolder> {

    public DianzanListAdapter(@Nullable List<DianzanListResponse.CommentListBean> data) {
        super(R.layout.item_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DianzanListResponse.CommentListBean item) {
        // GlideUtils loads the head image as a circle, with icon_default_head passed for both
        // fallback drawables; name and time are shown as the item gives them.
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_push_time, item.getCreateTime());
    }
}
