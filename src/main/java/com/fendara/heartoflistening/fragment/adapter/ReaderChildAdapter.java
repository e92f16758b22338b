/*
 * Binds one article row inside a ReaderAdapter section: title, synopsis, like count with a liked
 * or unliked icon, and a rounded cover. It also registers the count for child clicks.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class ReaderChildAdapter extends BaseQuickAdapter<ArticleDetailResponse, BaseViewHolder> {
    public ReaderChildAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_reader_child, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResponse item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getSynopsis());
        helper.setText(R.id.tv_num_zan, String.valueOf(item.getLikeNumber()));
        if(item.isMyLike()){
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_dianzan_ed);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first; otherwise the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_num_zan)).setCompoundDrawables(drawable, null, null, null);
        }else {
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_num_zan)).setCompoundDrawables(drawable, null, null, null);
        }

        // Registering tv_num_zan sends its taps to the OnItemChildClickListener that ReaderAdapter
        // sets, which posts the like request.
        helper.addOnClickListener(R.id.tv_num_zan);
        GlideUtils.loadRoundImg(mContext,item.getCoverImg(),helper.getView(R.id.iv_cover),10,R.drawable.ic_pic_default,R.drawable.ic_pic_default);

    }
}
