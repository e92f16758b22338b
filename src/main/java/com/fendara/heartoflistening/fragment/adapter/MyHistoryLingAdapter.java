/*
 * Binds MyCookieLingSection rows. Headers show the date text, with the separator view hidden only
 * at adapter position 0. Items show a HistoryLingBean's circular avatar, name, a type label chosen
 * from its type, the creation time and the content.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HistoryLingBean;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyHistoryLingAdapter extends BaseSectionQuickAdapter<MyCookieLingSection, BaseViewHolder> {

    public static final int ITEM_STATAS = 906;

    public MyHistoryLingAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCookieLingSection item) {
        helper.setText(R.id.tv_date, item.header);
        // The separator is hidden only for the first header; the else branch resets recycled
        // holders.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MyCookieLingSection item) {
        HistoryLingBean historyLingBean = item.t;

        GlideUtils.loadCircleImg(mContext, historyLingBean.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);

        helper.setText(R.id.tv_name, historyLingBean.getName());
        // Type "2" shows 悬赏 and any other value shows 倾诉. Because the constant is the receiver of
        // equals, a null type also falls to 倾诉 instead of throwing.
        if ("2".equals(historyLingBean.getType())) {
            helper.setText(R.id.tv_type, "悬赏");
        } else {
            helper.setText(R.id.tv_type, "倾诉");
        }
        // The time string is shown exactly as the bean returns it, without the DateUtil formatting
        // that the collect adapters apply.
        helper.setText(R.id.tv_time, historyLingBean.getCreatTime());
        helper.setText(R.id.tv_content, historyLingBean.getContent());

    }
}
