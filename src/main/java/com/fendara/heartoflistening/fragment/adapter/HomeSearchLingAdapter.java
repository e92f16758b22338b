/*
 * Binds LingTingHotBean.RecordsBean search results to item_home_search_ling rows. Each row gets a
 * circular avatar through GlideUtils, the nickname, a type tag, the formatted create time, the
 * content, and prefixed answer and like counts.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

public class HomeSearchLingAdapter extends BaseQuickAdapter<LingTingHotBean.RecordsBean, BaseViewHolder> {

    public HomeSearchLingAdapter() {
        super(R.layout.item_home_search_ling, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,LingTingHotBean.RecordsBean item) {
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head),R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.tv_name,item.getNickname());
        // Only type 2 is tagged "悬赏"; every other type value, including unexpected ones, falls to
        // "倾诉".
        if (item.getType() == 2){
            helper.setText(R.id.tv_type,"悬赏");
        }else {
            helper.setText(R.id.tv_type,"倾诉");
        }
        helper.setText(R.id.tv_time, DateUtil.formatDate(item.getCreateTime()));
        helper.setText(R.id.tv_content,item.getContent());
        // Counts are appended after a fixed prefix and a space, so a comNum of 3 shows "回答 3".
        helper.setText(R.id.tv_answer,"回答 "+item.getComNum());
        helper.setText(R.id.tv_like,"有同感 "+item.getLikeNum());


    }
}
