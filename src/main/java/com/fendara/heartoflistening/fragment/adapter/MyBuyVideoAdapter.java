/*
 * Binds a sectioned list of MyBuyVideoSection rows. BaseSectionQuickAdapter inflates
 * sectionHeadResId for header rows and passes them to convertHead, and inflates layoutResId for
 * item rows and passes them to convert. Each bind method reads either the section's header string
 * or the SearchReplyBean it wraps.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.SearchReplyBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyBuyVideoAdapter extends BaseSectionQuickAdapter<MyBuyVideoSection, BaseViewHolder> {

    public static final int ITEM_STATAS = 906;

    /**
     * The raw List goes to the base class as it is, and its elements reach convertHead and convert
     * typed as MyBuyVideoSection.
     */
    public MyBuyVideoAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyBuyVideoSection item) {
        // Header rows only show the header string; unlike the collect and history adapters, this
        // one toggles no separator view.
        helper.setText(R.id.tv_date, item.header);


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MyBuyVideoSection item) {
        SearchReplyBean recordsBean = item.t;


        // The same cover URL is loaded twice, into iv_bg_mohu through loadRoundImg3 and into iv_bg
        // through loadRoundImg2, with ic_pic_default passed for both drawable arguments.
        GlideUtils.loadRoundImg3(mContext, recordsBean.getCover(), (ImageView) helper.getView(R.id.iv_bg_mohu), 80, 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        GlideUtils.loadRoundImg2(mContext, recordsBean.getCover(), (ImageView) helper.getView(R.id.iv_bg), 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_name, "咨询师：" + recordsBean.getName());
        helper.setText(R.id.tv_title, recordsBean.getSubject());
        helper.setText(R.id.tv_tip, recordsBean.getLableName());
        helper.setText(R.id.tv_time, DateUtil.formatDate2(recordsBean.getCreateTime()));
    }


}
