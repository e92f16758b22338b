/*
 * Binds test records into the item_xinli_test row: a cover, title, content, and a price line that
 * shows the purchased text, the coin-suffixed price, or the free text.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class XinliTestAdapter extends BaseQuickAdapter<IntroductionListResponse.RecordsBean, BaseViewHolder> {

    public XinliTestAdapter() {
        super(R.layout.item_xinli_test, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionListResponse.RecordsBean item) {
        // Loaded without the placeholder and error images that the other adapters pass.
        GlideUtils.loadImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());

        if (item.isBought()) {
            helper.setText(R.id.tv_price, "已购买");
        } else {
            helper.setText(R.id.tv_price, item.getPrice() + "聆听币");
        }
        // Checked after the bought state, so a price of 0 shows the free text even for bought
        // items.
        if (item.getPrice() == 0) {
            helper.setText(R.id.tv_price, "免费");
        }
    }
}
