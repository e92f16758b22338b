/*
 * Binds reply records to item_ling_huisheng rows, filling in the avatar, name, reply title,
 * content, a tip icon, time, prefixed counts, an ll_caina block and a heart icon. convert does the
 * full bind. convertPayloads, triggered by ITEM_STATAS, redraws only the "useful" count, its
 * colour and the heart icon. Four child views are registered for clicks, each with a string tag.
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

public class LingHuiSAdapter extends BaseQuickAdapter<HuiShengBean.RecordsBean, BaseViewHolder> {
    /**
     * Payload key for the like-only refresh in convertPayloads; this adapter uses 903.
     */
    public static final int ITEM_STATAS=903;

    public LingHuiSAdapter() {
        // The adapter starts with no items; records are supplied later.
        super(R.layout.item_ling_huisheng,null);
    }

    /**
     * API 21 is needed for Context.getDrawable(int), which is called in both bind paths.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HuiShengBean.RecordsBean item) {
        //圆形头像
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_head_zixunshi),
                R.drawable.icon_default_head, R.drawable.icon_default_head);
        baseViewHolder.setText(R.id.tv_name,item.getNickname());
        baseViewHolder.setText(R.id.tv_title,item.getResTitle());
        // When content is null the view is cleared, so it does not keep the text from its previous bind.
        // createTime below works the same way.
        if (item.getContent()!=null){
            baseViewHolder.setText(R.id.ctv_comment,item.getContent());
        }else {
            baseViewHolder.setText(R.id.ctv_comment,"");
        }
        // When isRes is true, iv_tip is VISIBLE; when false, it is GONE. The state is set on every
        // bind so a recycled row always reflects the current record.
        if (item.isRes()){
            baseViewHolder.setGone(R.id.iv_tip, true);
        }else {
            baseViewHolder.setGone(R.id.iv_tip, false);
        }
        if (item.getCreateTime()!=null){
            baseViewHolder.setText(R.id.tv_push_time,DateUtil.formatDatetime(item.getCreateTime()));
        }else {
            baseViewHolder.setText(R.id.tv_push_time,"");
        }
        // Both counts are shown after fixed text prefixes; for example, comNum 5 becomes "评论 5"
        // and likeNum 3 becomes "有用 3".
        baseViewHolder.setText(R.id.tv_count,"评论 "+item.getComNum());
        baseViewHolder.setText(R.id.tv_dianzan,"有用 "+item.getLikeNum());
            // Only type 2 shows ll_caina; every other type hides it with GONE.
            if (item.getType()==2){
                baseViewHolder.setGone(R.id.ll_caina, true);
            }else {
                baseViewHolder.setGone(R.id.ll_caina, false);
            }
        // Only likeState 0 gets the highlight, which is text colour #ffff5b59 and
        // icon_heart_ling_check_new2. Every other value, including 1 and 2, gets grey #666666 and
        // icon_heart_ling_new2.
        if (item.getLikeState()==0){
            baseViewHolder.setTextColor(R.id.tv_dianzan, Color.parseColor("#ffff5b59"));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_heart_ling_check_new2));
        }else {
            baseViewHolder.setTextColor(R.id.tv_dianzan,Color.parseColor("#666666"));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_heart_ling_new2));
        }
        // The tags are "zhuanfa" and "zan" on the action views, "todetail" on the comment text and
        // "gotoDetail" on the head area, so a child-click handler can tell them apart.
        baseViewHolder.addOnClickListener(R.id.tv_zhuanfa).setTag(R.id.tv_zhuanfa,"zhuanfa");
        baseViewHolder.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan,"zan");
        baseViewHolder.addOnClickListener(R.id.ctv_comment).setTag(R.id.ctv_comment,"todetail");
        baseViewHolder.addOnClickListener(R.id.rl_head).setTag(R.id.rl_head,"gotoDetail");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, HuiShengBean.RecordsBean item, @NonNull List<Object> payloads) {
        // Only ITEM_STATAS payloads are handled. They repeat the prefix and the likeState mapping
        // from convert so both paths render alike.
        for (Integer type : (List<Integer>) (List) payloads) {
            if (type == ITEM_STATAS) {
                helper.setText(R.id.tv_dianzan,"有用 "+item.getLikeNum());
                if (item.getLikeState()==0){
                    helper.setTextColor(R.id.tv_dianzan,Color.parseColor("#ffff5b59"));
                    helper.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_heart_ling_check_new2));
                }else {
                    helper.setTextColor(R.id.tv_dianzan,Color.parseColor("#666666"));
                    helper.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_heart_ling_new2));
                }
            }
        }
    }
}
