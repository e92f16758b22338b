/*
 * Binds MyCollectSection rows for video items. Headers set the separator view's visibility first
 * and then the date text. Items load the cover into two image views and fill in the consultant
 * name, product name, label and formatted creation time.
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

public class MyCollectVideoAdapter extends BaseSectionQuickAdapter<MyCollectSection, BaseViewHolder> {

    public MyCollectVideoAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCollectSection item) {

        // The separator is gone for the header at adapter position 0 and visible everywhere else;
        // setting both states keeps recycled holders correct.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);
        }
        helper.setText(R.id.tv_date, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectSection item) {
        MyCollectBean.RecordsBean recordsBean = item.t;


        // The same cover URL goes to iv_bg_mohu through loadRoundImg3 and to iv_bg through
        // loadRoundImg2, with ic_pic_default passed for either drawable argument.
        GlideUtils.loadRoundImg3(mContext, recordsBean.getCover(), (ImageView) helper.getView(R.id.iv_bg_mohu), 80, 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        GlideUtils.loadRoundImg2(mContext, recordsBean.getCover(), (ImageView) helper.getView(R.id.iv_bg), 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_name, "咨询师：" + recordsBean.getNickname());
        helper.setText(R.id.tv_title, recordsBean.getProductName());
        helper.setText(R.id.tv_tip,  recordsBean.getLabelName());
        helper.setText(R.id.tv_time, DateUtil.formatDate(recordsBean.getCreateTime()));
    }
}
