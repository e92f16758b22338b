/*
 * Renders label records as a name plus an icon, which GlideUtils loads from the record's icon
 * value.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class TestTipAdapter extends BaseQuickAdapter<LabelResponse.RecordsBean, BaseViewHolder> {

    public TestTipAdapter() {
        super(R.layout.item_test_tip_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelResponse.RecordsBean item) {
        helper.setText(R.id.tv_tip, item.getLableName());
        // Unlike the avatar in TeachInfoCommentAdapter, this call passes no placeholder or error
        // drawable.
        GlideUtils.loadImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
