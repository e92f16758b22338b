/*
 * Binds confide records for another user's home page into item_his_qing_su rows. Each row shows
 * the avatar, name, time, title, text, label, echo and like counts, and a nine-grid of the
 * record's image URLs. convert sets all of this and registers four tagged clickable children.
 * convertPayloads, triggered by the ITEM_STATAS payload, updates only the like count, colour and
 * smile icon, so the avatar and image grid are not reloaded.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

import java.util.List;

/**
 * 他人主页
 * */
public class HisQingSuAdapter  extends BaseQuickAdapter<QingSuBean.RecordsBean, BaseViewHolder> {
    public HisQingSuAdapter() {
        super(R.layout.item_his_qing_su, null);
    }

    /**
     * This payload code differs from HisHuiSAdapter's, so the owner must send this adapter's own
     * constant.
     */
    public static final int ITEM_STATAS= 902;

    /**
     * getDrawable(int) is API 21, so both bind methods carry the Lollipop requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, QingSuBean.RecordsBean item) {
        GlideUtils.loadCircleImg(mContext,item.getIcon(),(ImageView) helper.getView(R.id.iv_head_his),R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.tv_name,item.getNickname());
        // A null time or null content becomes empty text, which clears values left by a recycled
        // row.
        if (item.getCreateTime()!=null){
            helper.setText(R.id.tv_push_time, DateUtil.formatDatetime(item.getCreateTime()));
        }else {
            helper.setText(R.id.tv_push_time, "");
        }
        helper.setText(R.id.tv_title,item.getTitle());
        Log.e(TAG, "convert getContent===="+item.getContent() );
        if (item.getContent()!=null){
            helper.setText(R.id.ctv_comment,item.getContent());
        }else {
            helper.setText(R.id.ctv_comment,"");
        }
        // The label is shown with a "# " prefix. The count line uses the echo wording here, unlike
        // the comment wording in HisHuiSAdapter.
        helper.setText(R.id.tv_type,"# "+item.getLableName());
        helper.setText(R.id.tv_count, "回声 " + item.getComNum());
        helper.setText(R.id.tv_dianzan, "有同感 " + item.getLikeNum());
        ((NineGridTestLayout) helper.getView(R.id.layout_nine_grid)).setUrlList(item.getUrlList());
        // A like state of 0 gets the highlighted colour and the light smile icon. Any other value
        // gets #666666 and the plain smile.
        if (item.getLikeState() == 0) {//没点过赞
            helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#ffff5b59"));
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_smile_light_ling_new));
        } else {
            helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#666666"));
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_smile_ling_new));
        }

        helper.addOnClickListener(R.id.tv_zhuanfa).setTag(R.id.tv_zhuanfa, "zhuanfa");
        helper.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan, "zan");
        helper.addOnClickListener(R.id.ctv_comment).setTag(R.id.ctv_comment, "todetail");
        // The head click here is registered on ll_head, while HisHuiSAdapter uses rl_head.
        helper.addOnClickListener(R.id.ll_head).setTag(R.id.ll_head, "gotoDetail");
        }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, QingSuBean.RecordsBean item, @NonNull List<Object> payloads) {
        // Payloads must be Integers. Each one is cast, and only ITEM_STATAS triggers a redraw.
        for (Object payload : payloads) {
            int type = (Integer) payload;
            if (type == ITEM_STATAS) {
                helper.setText(R.id.tv_dianzan, "有同感 " + item.getLikeNum());
                if (item.getLikeState() == 0) {//没点过赞
                    helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#ffff5b59"));
                    helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_smile_light_ling_new));
                } else {
                    helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#666666"));
                    helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_smile_ling_new));
                }
            }
        }
    }
}
