/*
 * Binds test records into two row layouts, chosen per item by its view type. Type 1 gets a cover
 * loaded directly through Glide with only the top corners rounded, plus label, title and price.
 * Type 2 gets a GlideUtils rounded cover with title, content, label and price. Both types share
 * one price rule, in which a zero price overrides the purchased state.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TestHomeAdapter extends BaseMultiItemQuickAdapter<IntroductionListResponse.RecordsBean, BaseViewHolder> {

    /**
     * Starts with no list. The two addItemType calls map view types 1 and 2 to their layouts, and
     * convert has no case for any other type.
     */
    public TestHomeAdapter() {
        super(null);
        addItemType(1, R.layout.item_test_home_top);
        addItemType(2, R.layout.item_test_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionListResponse.RecordsBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Corner radius 10 px with zero margin, rounded on the top edge only.
                Glide.with(mContext).load(item.getImg()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP))).into((ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_type, item.getLableName());
                helper.setText(R.id.tv_title, item.getTitle());
                if (item.isBought()) {
                    helper.setText(R.id.tv_price, "已购买");
                } else {
                    // Unlike the search adapters, the unbought price here is the bare number with
                    // no coin suffix.
                    helper.setText(R.id.tv_price, item.getPrice() + "");
                }
                // Runs after the bought check, so a bought item with price 0 still ends up showing
                // the free text, because this second setText overwrites the first.
                if (item.getPrice() == 0) {
                    helper.setText(R.id.tv_price, "免费");
                }

                break;
            case 2:
                GlideUtils.loadRoundImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_cover), 8, R.drawable.icon_default_head, R.drawable.icon_default_head);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_tip, item.getLableName());

                if (item.isBought()) {
                    helper.setText(R.id.tv_price, "已购买");
                } else {
                    helper.setText(R.id.tv_price, item.getPrice() + "");
                }
                if (item.getPrice() == 0) {
                    helper.setText(R.id.tv_price, "免费");
                }
                break;
        }
    }
}
