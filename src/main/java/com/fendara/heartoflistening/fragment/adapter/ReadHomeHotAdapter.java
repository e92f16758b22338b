/*
 * Binds article records into item_reader_home rows with the title, the synopsis, an author line
 * prefixed with 作者： and a rounded cover.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class ReadHomeHotAdapter extends BaseQuickAdapter<ArticleDetailResponse, BaseViewHolder> {
    public ReadHomeHotAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_reader_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResponse item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getSynopsis());
        helper.setText(R.id.tv_zixshi, "作者："+item.getNickname());
        // Corner value 10 is passed to GlideUtils.loadRoundImg, and the same ic_pic_default
        // drawable is passed for both drawable arguments.
        GlideUtils.loadRoundImg(mContext,item.getCoverImg(),helper.getView(R.id.iv_cover),10,R.drawable.ic_pic_default,R.drawable.ic_pic_default);

    }
}
