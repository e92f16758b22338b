/*
 * Binds label records to list rows, showing each label's name and loading its icon through
 * GlideUtils. The base adapter calls convert once for each row it binds.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class ReadTipAdapter extends BaseQuickAdapter<LabelResponse.RecordsBean, BaseViewHolder> {


    public ReadTipAdapter() {
        // Passing null data lets the base adapter start with its own empty list until data is
        // supplied.
        super(R.layout.item_read_tip_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelResponse.RecordsBean item) {
        helper.setText(R.id.tv_tip, item.getLableName());
        GlideUtils.loadImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
