/*
 * Binds MyCollectSection rows for read items. Headers show the date string, with the separator
 * hidden only at adapter position 0. Items show a cover, the label, the product name, the content,
 * the nickname after an 作者： label and a DateUtil-formatted creation time.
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

public class MyCollectReadAdapter extends BaseSectionQuickAdapter<MyCollectSection, BaseViewHolder> {

    public MyCollectReadAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCollectSection item) {
        helper.setText(R.id.tv_date, item.header);
        // Setting the view visible in the else branch undoes the hidden state that a recycled
        // holder may carry over from position 0.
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

        helper.setText(R.id.tv_type, recordsBean.getLabelName());
        helper.setText(R.id.tv_title, recordsBean.getProductName());
        helper.setText(R.id.tv_content, recordsBean.getContent());
        // MyCollectTestAdapter binds the same record type but leaves out both the content and the
        // nickname that this row shows.
        helper.setText(R.id.tv_name, "作者：" + recordsBean.getNickname());
        helper.setText(R.id.tv_time, DateUtil.formatDate(recordsBean.getCreateTime()));

    }
}
