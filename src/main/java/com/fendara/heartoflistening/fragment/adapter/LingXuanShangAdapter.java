/*
 * Binds LingTingHotBean records, the same type LingHotAdapter uses, to item_qing_xuan_shang rows.
 * Each row shows the avatar, name, time, title, the amount with a 币 suffix, a "# " label, the echo
 * and like counts, and a smile icon. convertPayloads, triggered by ITEM_STATAS, redraws only the
 * like count, its colour and the icon. Only the forward and like views are registered for child
 * clicks.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class LingXuanShangAdapter extends BaseQuickAdapter<LingTingHotBean.RecordsBean, BaseViewHolder> {
    /**
     * Payload key for the like-only refresh, with the value 902.
     */
    public static final int ITEM_STATAS=902;
    public LingXuanShangAdapter() {
        super(R.layout.item_qing_xuan_shang,null);
    }

    /**
     * API 21 is required because Context.getDrawable(int) is used for the like icon.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LingTingHotBean.RecordsBean item) {
        //圆形头像
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_head),
                R.drawable.icon_default_head, R.drawable.icon_default_head);
        baseViewHolder.setText(R.id.tv_name,item.getNickname());
        baseViewHolder.setText(R.id.tv_push_time, DateUtil.formatDatetime(item.getCreateTime()));
        baseViewHolder.setText(R.id.tv_title,item.getTitle());
        // The amount is concatenated with a suffix; for example, an amount of 20 is shown as
        // "20币".
        baseViewHolder.setText(R.id.tv_price,item.getAmount()+"币");
        baseViewHolder.setText(R.id.tv_type,"# "+item.getLableName());
        baseViewHolder.setText(R.id.tv_count,"回声 "+item.getComNum());
        baseViewHolder.setText(R.id.tv_dianzan,"有同感 "+item.getLikeNum());
        // Only likeState 0 gets the highlight, which is colour #ffff5b59 and
        // icon_smile_light_ling_new. Any other value gets grey #666666 and icon_smile_ling_new.
        if (item.getLikeState()==0){
            baseViewHolder.setTextColor(R.id.tv_dianzan, Color.parseColor("#ffff5b59"));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_smile_light_ling_new));
        }else {
            baseViewHolder.setTextColor(R.id.tv_dianzan,Color.parseColor("#666666"));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_smile_ling_new));
        }
        // Only these two views get click listeners and tags ("zhuanfa", "zan"), unlike the other
        // list adapters.
        baseViewHolder.addOnClickListener(R.id.tv_zhuanfa).setTag(R.id.tv_zhuanfa,"zhuanfa");
        baseViewHolder.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan,"zan");


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LingTingHotBean.RecordsBean item, @NonNull List<Object> payloads) {
        // Handles only ITEM_STATAS payloads and applies the same count prefix and likeState
        // mapping as convert.
        for (Integer type : (List<Integer>) (List) payloads) {
            if (type == ITEM_STATAS) {
                helper.setText(R.id.tv_dianzan,"有同感 "+item.getLikeNum());
                if (item.getLikeState()==0){
                    helper.setTextColor(R.id.tv_dianzan,Color.parseColor("#ffff5b59"));
                    helper.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_smile_light_ling_new));
                }else {
                    helper.setTextColor(R.id.tv_dianzan,Color.parseColor("#666666"));
                    helper.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_smile_ling_new));
                }
            }
        }
    }
}
