/*
 * Binds article records into item_read_teacher_info rows with the title, the synopsis, the label
 * name and a cover rounded with corner value 10. Unlike ReadHomeHotAdapter, it shows no author
 * line.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class TeacheInfoReadAdapter extends BaseQuickAdapter<ArticleDetailResponse, BaseViewHolder> {
    public TeacheInfoReadAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_read_teacher_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResponse item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getSynopsis());
        helper.setText(R.id.tv_type, item.getLableName());
        // The same ic_pic_default drawable is passed for both drawable arguments of loadRoundImg.
        GlideUtils.loadRoundImg(mContext,item.getCoverImg(),helper.getView(R.id.iv_cover),10,R.drawable.ic_pic_default,R.drawable.ic_pic_default);
    }
}
