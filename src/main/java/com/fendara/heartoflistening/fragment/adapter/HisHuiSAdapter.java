/*
 * Binds echo records into item_his_huisheng rows and supports a partial refresh of the like area.
 * convert fills the whole row and registers four clickable children, each tagged with a string
 * that the owner's child-click handler can compare. convertPayloads redraws only the like count,
 * text colour and heart icon when the owner notifies a change with ITEM_STATAS as payload. Both
 * methods share the same like-state rule, so a change to it must be made in both.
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
import com.fendara.heartoflistening.bean.HuiShengBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

/**
 * 回声详情
 */
public class HisHuiSAdapter extends BaseQuickAdapter<HuiShengBean.RecordsBean, BaseViewHolder> {
    public HisHuiSAdapter() {
        super(R.layout.item_his_huisheng, null);
    }

    /**
     * Payload code that the owner passes with an item-change notice so only the like views are
     * refreshed. An Integer payload with any other value leaves the row as it is.
     */
    public static final int ITEM_STATAS= 903;

    /**
     * Context.getDrawable(int) needs API 21, hence the Lollipop requirement on both bind methods.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HuiShengBean.RecordsBean item) {
        GlideUtils.loadCircleImg(mContext,item.getIcon(),(ImageView) helper.getView(R.id.iv_head_zixunshi),R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_title,item.getResTitle());
        // A null content or a null time is written as empty text, so a recycled row never keeps
        // the previous record's text.
        if (item.getContent()!=null){
            helper.setText(R.id.ctv_comment,item.getContent());
        }else {
            helper.setText(R.id.ctv_comment,"");
        }
        // If isRes is true, the iv_tip marker shows; otherwise it is removed from the layout.
        if (item.isRes()){
            helper.setGone(R.id.iv_tip,true);
        }else{
            helper.setGone(R.id.iv_tip,false);
        }
        if (item.getCreateTime()!=null){
            helper.setText(R.id.tv_push_time, DateUtil.formatDatetime(item.getCreateTime()));
        }else {
            helper.setText(R.id.tv_push_time, "");
        }
        helper.setText(R.id.tv_count, "评论 " + item.getComNum());
        helper.setText(R.id.tv_dianzan, "有用 " + item.getLikeNum());

        // Only type 2 shows the ll_caina section.
        if (item.getType()==2){
            helper.setGone(R.id.ll_caina,true);
        }else{
            helper.setGone(R.id.ll_caina,false);
        }
        // A like state of 0 gets the highlighted colour and the checked heart. Any non-zero state
        // gets #666666 and the plain heart.
        if (item.getLikeState() == 0) {//没点过赞
            helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#ffff5b59"));
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_heart_ling_check_new2));
        } else {
            helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#666666"));
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_heart_ling_new2));
        }

        // Each call registers the child for the adapter's child-click callback, then stores a
        // string tag on that same view.
        helper.addOnClickListener(R.id.tv_zhuanfa).setTag(R.id.tv_zhuanfa, "zhuanfa");
        helper.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan, "zan");
        helper.addOnClickListener(R.id.ctv_comment).setTag(R.id.ctv_comment, "todetail");
        helper.addOnClickListener(R.id.rl_head).setTag(R.id.rl_head, "gotoDetail");

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, HuiShengBean.RecordsBean item, @NonNull List<Object> payloads) {
        // Every payload must be an Integer, because each one is cast before it is compared with
        // ITEM_STATAS.
        for (Object payload : payloads) {
            int type = (Integer) payload;
            if (type == ITEM_STATAS) {
                helper.setText(R.id.tv_dianzan, "有用 " + item.getLikeNum());
                if (item.getLikeState() == 0) {//没点过赞
                    helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#ffff5b59"));
                    helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_heart_ling_check_new2));
                } else {
                    helper.setTextColor(R.id.tv_dianzan, Color.parseColor("#666666"));
                    helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_heart_ling_new2));
                }
            }
        }
    }
}
