/*
 * Binds IntroductionListResponse.RecordsBean items to item_test_home cards with a rounded
 * thumbnail of corner value 8, a title and a price label.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class HomeTestAdapter extends BaseQuickAdapter<IntroductionListResponse.RecordsBean, BaseViewHolder> {

    public HomeTestAdapter() {
        super(R.layout.item_test_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,IntroductionListResponse.RecordsBean item) {

        GlideUtils.loadRoundImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_thumb),8,R.drawable.ic_pic_default,R.drawable.ic_pic_default);
        helper.setText(R.id.tv_test_title,item.getTitle());

        if (item.isBought()){
            helper.setText(R.id.tv_price, "已购买");
        }else {
            helper.setText(R.id.tv_price, item.getPrice()+"聆听币");
        }
        // This is checked after the bought branch, so a zero price always ends as "免费", even over
        // "已购买". Other unbought prices read like "30聆听币".
        if (item.getPrice() == 0){
            helper.setText(R.id.tv_price, "免费");
        }

    }
}
