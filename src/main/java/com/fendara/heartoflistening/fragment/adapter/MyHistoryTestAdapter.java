/*
 * Binds MyCookieTestSection rows. Headers set the date text and show the separator view on every
 * header except the one at adapter position 0. Items show a HistoryTestBeans icon as the cover,
 * along with the label name, title and creation time.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HistoryTestBeans;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyHistoryTestAdapter extends BaseSectionQuickAdapter<MyCookieTestSection, BaseViewHolder> {

    public static final int ITEM_STATAS = 906;

    public MyHistoryTestAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCookieTestSection item) {
        helper.setText(R.id.tv_date, item.header);
        // The else branch restores the separator on recycled holders.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MyCookieTestSection item) {
        HistoryTestBeans recordsBean = item.t;

        // The icon URL, not a cover field, feeds iv_bg, with ic_pic_default passed for both
        // drawable arguments.
        GlideUtils.loadRoundImg(mContext, recordsBean.getIcon(),(ImageView)  helper.getView(R.id.iv_bg),8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_lableName, recordsBean.getLablename());
        helper.setText(R.id.tv_title, recordsBean.getTitle());
        // The creation time is displayed as returned, with no DateUtil formatting.
        helper.setText(R.id.tv_time, recordsBean.getCreatTime());

    }
}
