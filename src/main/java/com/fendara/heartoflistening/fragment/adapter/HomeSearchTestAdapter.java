/*
 * Binds IntroductionListResponse.RecordsBean search results to item_home_search_test rows. Each
 * row gets a title, content, label tag and price label, plus a thumbnail loaded through GlideUtils
 * with the default head drawable as placeholder.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class HomeSearchTestAdapter extends BaseQuickAdapter<IntroductionListResponse.RecordsBean, BaseViewHolder> {

    public HomeSearchTestAdapter() {
        super(R.layout.item_home_search_test, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,IntroductionListResponse.RecordsBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_tip,item.getLableName());
        // Unbought items show the bare price with no unit. There is no zero-price case here, so a
        // price of 0 displays "0".
        if (item.isBought()) {
            helper.setText(R.id.tv_price, "已购买");
        } else {
            helper.setText(R.id.tv_price,item.getPrice() + "");
        }

        GlideUtils.loadImg(mContext,item.getImg(),(ImageView) helper.getView(R.id.iv_thumb),R.drawable.icon_default_head,R.drawable.icon_default_head);
    }
}
