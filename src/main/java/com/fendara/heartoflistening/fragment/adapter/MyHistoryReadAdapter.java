/*
 * Binds MyCookieReadSection rows. Headers get the date text and hide the separator view only at
 * adapter position 0. Items show an ArticleDetailResponse's cover, label, title, synopsis, author
 * nickname and read time.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyHistoryReadAdapter extends BaseSectionQuickAdapter<MyCookieReadSection, BaseViewHolder> {

    public static final int ITEM_STATAS = 906;

    public MyHistoryReadAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCookieReadSection item) {
        helper.setText(R.id.tv_date, item.header);
        // Both branches set visibility because a recycled holder may carry the hidden state over
        // from position 0.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MyCookieReadSection item) {
        ArticleDetailResponse recordsBean = item.t;

        GlideUtils.loadRoundImg(mContext, recordsBean.getCoverImg(), (ImageView) helper.getView(R.id.iv_bg), 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_type, recordsBean.getLableName());
        helper.setText(R.id.tv_title, recordsBean.getTitle());
        // The synopsis fills tv_content here, whereas MyCollectReadAdapter puts the record's
        // content into the same view id.
        helper.setText(R.id.tv_content, recordsBean.getSynopsis());
        helper.setText(R.id.tv_name, "作者：" + recordsBean.getNickname());
        // The read time is shown as the raw string the bean returns, with no DateUtil formatting.
        helper.setText(R.id.tv_time, recordsBean.getReadTime());

    }
}
