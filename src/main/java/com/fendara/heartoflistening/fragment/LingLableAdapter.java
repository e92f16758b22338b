/*
 * Binds each label record to a row that shows its name and its icon. GlideUtils loads the icon
 * with ic_pic_default passed in both drawable slots. Rows start empty and are supplied later
 * through the adapter's data methods.
 */
package com.fendara.heartoflistening.fragment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class LingLableAdapter extends BaseQuickAdapter<LabelResponse.RecordsBean, BaseViewHolder> {


    public LingLableAdapter() {
        super(R.layout.item_ling_lable, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelResponse.RecordsBean item) {
        helper.setText(R.id.tv_type, item.getLableName());
        GlideUtils.loadImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_cover), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
    }
}
