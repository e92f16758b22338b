/*
 * Binds article records into item_home_search_read rows, filling the title, the synopsis, an
 * author line prefixed with 作者：, the label and the cover image, and shows or hides one view by
 * position.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class ReadDetialTuijianAdapter extends BaseQuickAdapter<ArticleDetailResponse, BaseViewHolder> {
    public ReadDetialTuijianAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_home_search_read, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResponse item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getSynopsis());
        helper.setText(R.id.tv_name, "作者：" + item.getNickname());
        helper.setText(R.id.tv_type, item.getLableName());
        GlideUtils.loadImg(mContext,item.getCoverImg(),helper.getView(R.id.iv_thumb));

        // Only adapter position 2 sets the view with id view to GONE and every other row shows it,
        // so in a three-row list the third row lacks it.
        if(helper.getAdapterPosition() == 2){
            helper.setGone(R.id.view,false);
        }else{
            helper.setGone(R.id.view,true);
        }
    }
}
