/*
 * Binds related articles: title, synopsis, a like count with a liked or unliked icon, and a
 * rounded cover. Taps on the like count are registered as child clicks so the hosting screen's
 * child-click listener can handle them.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse2;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class XiangguanArtuckeAdapter extends BaseQuickAdapter<ArticleDetailResponse2, BaseViewHolder> {

    public XiangguanArtuckeAdapter(@Nullable List<ArticleDetailResponse2> data) {
        super(R.layout.item_reader_about, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResponse2 item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getSynopsis());
        helper.setText(R.id.tv_num_zan, String.valueOf(item.getLikeNumber()));
        if (item.isMyLike()) {
            // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set
            // to its minimum size first; without that the icon would have zero size.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan_ed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) (helper.getView(R.id.tv_num_zan))).setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) (helper.getView(R.id.tv_num_zan))).setCompoundDrawables(drawable, null, null, null);
        }
        // Registered on every bind; the list owner receives these taps through the adapter's child
        // click listener.
        helper.addOnClickListener(R.id.tv_num_zan);
        GlideUtils.loadRoundImg(mContext, item.getCoverImg(), (ImageView) helper.getView(R.id.iv_cover), 10, R.drawable.icon_default_head, R.drawable.icon_default_head);

    }
}
