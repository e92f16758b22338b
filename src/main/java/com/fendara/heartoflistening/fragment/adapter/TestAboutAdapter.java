/*
 * Binds introduction records into item_test_about rows with a rounded image, the title, the
 * content, a position-based view toggle and a price label.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class TestAboutAdapter extends BaseQuickAdapter<IntroductionListResponse.RecordsBean, BaseViewHolder> {
    public TestAboutAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_test_about, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionListResponse.RecordsBean item) {
        GlideUtils.loadRoundImg(mContext,item.getImg(),helper.getView(R.id.iv_cover),8,R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());

        // Only adapter position 2 sets the view with id view to GONE.
        if(helper.getAdapterPosition() == 2){
            helper.setGone(R.id.view,false);
        }else{
            helper.setGone(R.id.view,true);
        }

        // Order matters: a bought item shows 已购买 and any other item shows its numeric price, but a
        // price of 0 then overrides either, so a bought free item still shows 免费.
        if(item.isBought()){
            helper.setText(R.id.tv_price, "已购买");
        }else{
            helper.setText(R.id.tv_price, ""+item.getPrice());
        }


        if(item.getPrice() == 0){
            helper.setText(R.id.tv_price, "免费");
        }

    }
}
