/*
 * Binds HomeTodayBean items to item_today_home rows, setting the title and choosing a built-in
 * cover background and type icon from getType().
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HomeTodayBean;

public class HomeTodayAdapter extends BaseQuickAdapter<HomeTodayBean, BaseViewHolder> {

    public HomeTodayAdapter() {
        super(R.layout.item_today_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,HomeTodayBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        // Types 3, 2 and 1 each pick a cover and icon pair. Any other type sets only the title, so
        // both images keep whatever the layout or a previously bound item left there.
        if (item.getType() == 3){
            helper.setImageResource(R.id.iv_cover,R.drawable.image_wenzhang_bg_home);
            helper.setImageResource(R.id.iv_type,R.drawable.image_type_read);
        }else if (item.getType() == 2){
            helper.setImageResource(R.id.iv_cover,R.drawable.image_test_bg_home);
            helper.setImageResource(R.id.iv_type,R.drawable.image_type_pingce);
        }else if (item.getType() == 1){
            helper.setImageResource(R.id.iv_type,R.drawable.imgae_type_huifang);
            helper.setImageResource(R.id.iv_cover,R.drawable.image_reply_bg_home);
        }
    }
}
