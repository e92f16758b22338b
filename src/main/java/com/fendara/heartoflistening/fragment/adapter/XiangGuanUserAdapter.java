/*
 * Binds related-user search results: a circular avatar that falls back to the default head image,
 * the name, and the job text shown in the tv_id view.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class XiangGuanUserAdapter extends BaseQuickAdapter<SearchResultResponse.ResumeListBean, BaseViewHolder> {

    /**
     * The list may be null, in which case the adapter starts empty.
     */
    public XiangGuanUserAdapter(@Nullable List<SearchResultResponse.ResumeListBean> data) {
        super(R.layout.item_xiangguan_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultResponse.ResumeListBean item) {
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_nick, item.getName());
        helper.setText(R.id.tv_id, item.getJob());

    }
}
