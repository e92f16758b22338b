/*
 * Binds article records into item_reader_home rows. Each row shows the title, the synopsis, an
 * author line prefixed with "作者：", and a rounded cover loaded through GlideUtils with the default
 * picture as placeholder and error image. The adapter starts with a null list until the owner
 * supplies data.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class HomeReadAdapter extends BaseQuickAdapter<ArticleDetailResponse, BaseViewHolder> {
    public HomeReadAdapter() {
        super(R.layout.item_reader_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResponse item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getSynopsis());
        helper.setText(R.id.tv_zixshi, "作者：" + item.getNickname());
        GlideUtils.loadRoundImg(mContext,item.getCoverImg(),(ImageView) helper.getView(R.id.iv_cover),10,R.drawable.ic_pic_default,R.drawable.ic_pic_default);

    }
}
