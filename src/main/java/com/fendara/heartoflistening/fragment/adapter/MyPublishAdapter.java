/*
 * Binds each published item to an item_jianya row: avatar, name, time, like count and status
 * label. It then fills a media area that is a video player, an image grid or nothing, and picks a
 * like icon from getIsLike. For type 4 the content text gets a colored suffix whose first
 * character is replaced by a share icon, plus a listener that opens the item's URL. Other types
 * clear that listener, because rows are recycled between items.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.DecompressionResponse;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<DecompressionResponse.ResultListBean, BaseViewHolder> {
    public MyPublishAdapter(@Nullable List<DecompressionResponse.ResultListBean> data) {
        super(R.layout.item_jianya, data);
    }

    // Gives the click listener in this package access to the protected context
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DecompressionResponse.ResultListBean item) {
        GlideUtils.loadCircleImg(mContext,item.getIcon(), (ImageView) helper.getView(R.id.iv_head),
                R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_push_time,item.getCreateTime());
        helper.setText(R.id.tv_dianzan,String.valueOf(item.getLikeCount()));
        // States 0, 1 and 2 each map to their own status label; any other value sets no text here.
        if (item.getState()==0){
            helper.setText(R.id.tv_status,"审核中");
        }else if (item.getState()==1){
            helper.setText(R.id.tv_status,"审核通过");
        }else if (item.getState()==2){
            helper.setText(R.id.tv_status,"审核不通过");
        }
        // setGone(id, false) hides a view and setGone(id, true) shows it, so this section is
        // always hidden in this row.
        helper.setGone(R.id.ll_my_fabu,false);
        // getImg() must not be null. Types 1 and 4 show the video player with the first image as
        // its thumbnail, other types with images show the nine-grid, and an empty list hides both.
        if (item.getImg().size()>0) {
            if (item.getType()==1||item.getType()==4){
                helper.setGone(R.id.jz_video,true);
                helper.setGone(R.id.layout_nine_grid,false);
                ((JzvdStd)helper.getView(R.id.jz_video)).setUp(item.getVideo(),"");
                GlideUtils.loadImg(mContext,item.getImg().get(0),((JzvdStd)helper.getView(R.id.jz_video)).thumbImageView,R.drawable.ic_pic_default,R.drawable.ic_pic_default);
            }else {
                helper.setGone(R.id.jz_video,false);
                helper.setGone(R.id.layout_nine_grid,true);
                ((NineGridTestLayout)helper.getView(R.id.layout_nine_grid)).setUrlList(item.getImg());
            }
        }else {
            helper.setGone(R.id.jz_video,false);
            helper.setGone(R.id.layout_nine_grid,false);
        }
        TextView tvDianzan = helper.getView(R.id.tv_dianzan);
        // Any isLike value of 1 or more counts as liked.
        if (item.getIsLike()>=1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan_ed);
            // setCompoundDrawables draws nothing unless bounds are set, so each icon gets bounds
            // at its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDianzan.setCompoundDrawables(drawable,null,null,null);
        }else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDianzan.setCompoundDrawables(drawable,null,null,null);
        }

        if (item.getType()==4){
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getContent());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder.append("我我也要玩");
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.appColor));
            // The color span covers only the appended suffix. For example, content "abc" (length
            // 3) gives a builder of length 8 and a span from 3 to 8, and the image span below
            // covers 3 to 4, replacing the suffix's first character.
            builder.setSpan(blackSpan, item.getContent().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //获取Drawable资源
            Drawable d = mContext.getResources().getDrawable(R.drawable.icon_jianya_share);
            // The share icon is fixed at 40 by 40 pixels, whatever the screen density.
            d.setBounds(0, 0, 40, 40);
            //用ImageSpan对象替换追加文字的第一个字符
            ImageSpan span = new ImageSpan(d);
            builder.setSpan(span, item.getContent().length(), item.getContent().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content,builder);
            // A new listener is created on each bind and captures this item, so a click opens the
            // URL of the row's current item.
            helper.getView(R.id.tv_content).setOnClickListener(new MyPublishAdapter$1(this, item));
        }else {
            helper.setText(R.id.tv_content,item.getContent());
            // Clearing the listener is not enough on its own, because setting one made the view
            // clickable. Clickable is reset too, or a recycled type 4 row would keep consuming
            // taps.
            helper.getView(R.id.tv_content).setOnClickListener(null);
            helper.getView(R.id.tv_content).setClickable(false);
        }
    }
}
