/*
 * Binds MyCookieVideoSection rows. Headers set separator visibility before the date text, hiding
 * it only at adapter position 0. Items load a ReplayDetail's cover into two image views and fill
 * in the consultant name, subject, label and creation time.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyHistoryVideoAdapter extends BaseSectionQuickAdapter<MyCookieVideoSection, BaseViewHolder> {

    public static final int ITEM_STATAS = 906;

    public MyHistoryVideoAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCookieVideoSection item) {

        // Both branches are needed because holders are recycled; without the else, headers that
        // once sat first would keep their separator gone.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);
        }
        helper.setText(R.id.tv_date, item.header);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MyCookieVideoSection item) {
        ReplayDetail replayDetail = item.t;

        // The one cover URL goes to iv_bg_mohu through loadRoundImg3 and to iv_bg through
        // loadRoundImg2.
        GlideUtils.loadRoundImg3(mContext, replayDetail.getCover(), (ImageView) helper.getView(R.id.iv_bg_mohu), 80, 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        GlideUtils.loadRoundImg2(mContext, replayDetail.getCover(), (ImageView) helper.getView(R.id.iv_bg), 8, R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_name, "咨询师：" + replayDetail.getName());
        helper.setText(R.id.tv_title, replayDetail.getSubject());
        helper.setText(R.id.tv_tip, replayDetail.getLableName());
        // getMyCreateTime is shown unformatted, whereas MyBuyVideoAdapter passes getCreateTime
        // through DateUtil.formatDate2.
        helper.setText(R.id.tv_time, replayDetail.getMyCreateTime());
    }


}
