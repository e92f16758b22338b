/*
 * Section adapter for bought articles. Header entries show their header text as a date label.
 * Content entries unwrap the ArticleDetailResponse held in the section and fill the cover, label,
 * title, synopsis, author and a formatted creation time.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyBuyReadAdapter extends BaseSectionQuickAdapter<MyBuyReadSection, BaseViewHolder> {

    public static final int ITEM_STATAS = 906;

    public MyBuyReadAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, MyBuyReadSection item) {
        helper.setText(R.id.tv_date, item.header);

    }

    /**
     * The annotation marks convert as needing API 21, so lint checks its callers against Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MyBuyReadSection s) {
        ArticleDetailResponse item = s.t;

        GlideUtils.loadRoundImg(mContext, item.getCoverImg(),
                helper.getView(R.id.iv_bg),
                8,
                R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);

        helper.setText(R.id.tv_type, item.getLableName());

        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_content, item.getSynopsis());
        helper.setText(R.id.tv_name, "作者：" + item.getNickname());
        // createTime is parsed into a Date by DateUtil.str2Date and then formatted for display by
        // formatDate2.
        helper.setText(R.id.tv_time, DateUtil.formatDate2(DateUtil.str2Date(item.getCreateTime())));
    }
}
