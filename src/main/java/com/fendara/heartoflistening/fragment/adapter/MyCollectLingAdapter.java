/*
 * Binds MyCollectBean records in sections. convertHead fills the date header and hides the
 * separator view only for the header at adapter position 0. convert shows each row's RecordsBean
 * with a circular avatar, the nickname, a fixed 倾诉 type label, the formatted time and the content.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyCollectBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyCollectLingAdapter extends BaseSectionQuickAdapter<MyCollectSection, BaseViewHolder> {

    public MyCollectLingAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCollectSection item) {
        helper.setText(R.id.tv_date, item.header);
        // Both branches set visibility because holders are recycled: a holder hidden at position 0
        // and later rebound lower down would otherwise keep its separator gone.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectSection item) {
        MyCollectBean.RecordsBean itemBean = item.t;

        GlideUtils.loadCircleImg(mContext, itemBean.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_name, itemBean.getNickname());
        // The type label is constant here, whereas MyHistoryLingAdapter picks it from the record's
        // type value.
        helper.setText(R.id.tv_type, "倾诉");
        helper.setText(R.id.tv_time, DateUtil.formatDate(itemBean.getCreateTime()));
        Log.e(TAG, "convert item.getContent()=" + itemBean.getContent());
        helper.setText(R.id.tv_content, itemBean.getContent());

    }
}
