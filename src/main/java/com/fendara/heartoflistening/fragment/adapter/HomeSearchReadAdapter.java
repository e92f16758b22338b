/*
 * Binds ArticleDetailResponse search results to item_home_search_read rows, filling the title,
 * synopsis, author line and label tag, then loading the cover image into iv_thumb through
 * GlideUtils.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class HomeSearchReadAdapter extends BaseQuickAdapter<ArticleDetailResponse, BaseViewHolder> {

    public HomeSearchReadAdapter() {
        super(R.layout.item_home_search_read, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,ArticleDetailResponse item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getSynopsis());
        helper.setText(R.id.tv_name,"作者："+item.getNickname());
        helper.setText(R.id.tv_type, item.getLableName());
        // This uses the GlideUtils overload without placeholder and error drawables, unlike the
        // other image loads in these adapters.
        GlideUtils.loadImg(mContext,item.getCoverImg(),(ImageView) helper.getView(R.id.iv_thumb));

    }
}
