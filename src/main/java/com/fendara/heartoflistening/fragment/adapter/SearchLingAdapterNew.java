/*
 * Binds LingTingHotBean records into item_search_ling_new rows: a circular avatar, the title, the
 * content, and the label prefixed with #. It also shows the getComNum and getLikeNum values after
 * the fixed prefixes 回声 and 有同感.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.utils.GlideUtils;

public class SearchLingAdapterNew extends BaseQuickAdapter<LingTingHotBean.RecordsBean, BaseViewHolder> {
    public SearchLingAdapterNew() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_search_ling_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LingTingHotBean.RecordsBean item) {
        // icon_default_head is passed for both drawable arguments of the circle load.
        GlideUtils.loadCircleImg(mContext,item.getIcon(),helper.getView(R.id.iv_head),R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.iv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_type,"# "+item.getLableName());
        helper.setText(R.id.tv_huisheng,"回声 "+ item.getComNum());
        helper.setText(R.id.tv_tonggan,"有同感 "+item.getLikeNum());
    }
}
