/*
 * Binds SearchReplyBean search results to item_home_search_replay rows. Each row gets a rounded
 * cover with corner value 6, a label tag, the view count, the consultant name line, the subject
 * and a price label.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.SearchReplyBean;
import com.fendara.heartoflistening.utils.GlideUtils;

public class HomeSearchReplayAdapter extends BaseQuickAdapter<SearchReplyBean, BaseViewHolder> {

    public HomeSearchReplayAdapter() {
        super(R.layout.item_home_search_replay, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,SearchReplyBean item) {

        GlideUtils.loadRoundImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_head),6,R.drawable.ic_pic_default,R.drawable.ic_pic_default);

        helper.setText(R.id.tv_tip,item.getLableName());
        helper.setText(R.id.tv_view,item.getViewsNumber()+"");
        helper.setText(R.id.tv_name,"咨询师："+item.getName());
        helper.setText(R.id.tv_title,item.getSubject());
        // The zero-price "免费" label is written first, so the bought check below overrides it. A
        // nonzero unbought price is shown as the bare number with no unit.
        if (item.getPrice() == 0){
            helper.setText(R.id.tv_price, "免费");
        }

        if (item.isBought()) {
            helper.setText(R.id.tv_price, "已购买");
        } else if (item.getPrice() != 0) {
            helper.setText(R.id.tv_price,item.getPrice()+"");
        }

    }
}
