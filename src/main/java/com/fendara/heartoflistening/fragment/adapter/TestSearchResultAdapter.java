/*
 * Same binding as TestSearchAdapter, but it inflates the search-result row layout that
 * TestHomeAdapter also uses for its type-2 rows.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class TestSearchResultAdapter extends BaseQuickAdapter<IntroductionListResponse.RecordsBean, BaseViewHolder> {

    public TestSearchResultAdapter() {
        super(R.layout.item_test_search_result, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionListResponse.RecordsBean item) {
        // The radius argument is 8, and the default head image is passed for both image fallbacks.
        GlideUtils.loadRoundImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_cover), 8, R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_tip, item.getLableName());

        if (item.isBought()) {
            helper.setText(R.id.tv_price, "已购买");
        } else {
            helper.setText(R.id.tv_price, item.getPrice() + "聆听币");
        }
        // Checked last so it wins: a price of 0 shows the free text even when the item is marked
        // bought.
        if (item.getPrice() == 0) {
            helper.setText(R.id.tv_price, "免费");
        }
    }
}
