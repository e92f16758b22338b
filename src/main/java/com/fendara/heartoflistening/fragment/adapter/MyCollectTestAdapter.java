/*
 * Binds MyCollectSection rows for test items. Header rows take the date text and hide the
 * separator view only at adapter position 0. Item rows show a cover image, the label name, the
 * product name and a DateUtil-formatted creation time.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyCollectBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyCollectTestAdapter extends BaseSectionQuickAdapter<MyCollectSection, BaseViewHolder> {

    public MyCollectTestAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCollectSection item) {
        helper.setText(R.id.tv_date, item.header);
        // The position is read from the holder at bind time, so the separator is hidden on
        // whichever header is currently first. The else branch restores it on recycled holders.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectSection item) {
        MyCollectBean.RecordsBean recordsBean = item.t;

        GlideUtils.loadRoundImg(mContext, recordsBean.getCover(), (ImageView) helper.getView(R.id.iv_bg), 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_lableName,  recordsBean.getLabelName());
        helper.setText(R.id.tv_title, recordsBean.getProductName());
        helper.setText(R.id.tv_time, DateUtil.formatDate(recordsBean.getCreateTime()));
    }
}
