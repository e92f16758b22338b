/*
 * Binds each post record of the hot list to an item_ling_hot row, filling in the avatar, author,
 * formatted time, title, body, two counts, an image grid, a badge and two vote icons.
 * BaseQuickAdapter calls convert for a full bind and convertPayloads for a partial refresh. The
 * partial path redraws only the like count and the vote icons. A caller that changes likeNum or
 * likeState can therefore notify the item with ITEM_STATAS instead of rebinding the whole row.
 * Four child views are registered for clicks, and each is tagged with a string key.
 */
package com.fendara.heartoflistening.fragment.adapter;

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
import com.fendara.heartoflistening.widget.NineGridTestLayout;

import java.util.List;

public class LingHotAdapter extends BaseQuickAdapter<LingTingHotBean.RecordsBean, BaseViewHolder> {
    /**
     * Payload key that convertPayloads acts on. Pass it with an item-changed notification to ask
     * for the vote-only refresh.
     */
    public static final int ITEM_STATAS=902;
    public LingHotAdapter() {
        // Passing null as the initial data makes the adapter start with no items; records are
        // supplied later through the base adapter.
        super(R.layout.item_ling_hot,null);
    }

    /**
     * Context.getDrawable(int), used below, needs API 21, which is why this method requires
     * LOLLIPOP.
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
        baseViewHolder.setText(R.id.tv_cotent,item.getContent());
        // Prepending "" turns the count into a String, so the CharSequence overload of setText is
        // used rather than the one that takes a resource id.
        baseViewHolder.setText(R.id.tv_count,""+item.getComNum());
        baseViewHolder.setText(R.id.tv_dianzan,""+item.getLikeNum());
        NineGridTestLayout layout = baseViewHolder.getView(R.id.layout_nine_grid);
        layout.setUrlList(item.getUrlList());
        // If both flags are 1, the hot block runs last and its image replaces the top image. For
        // example, istop=1 and ishot=1 shows image_jinghua. If neither flag is 1, the badge is set
        // to GONE so a recycled row does not keep the badge of an earlier record.
        if (item.getIshot()==1||item.getIstop()==1){
            if (item.getIstop()==1){
                baseViewHolder.setVisible(R.id.tv_hot_top, true);
                baseViewHolder.setImageResource(R.id.tv_hot_top, R.drawable.image_zhiding);
            }
            if (item.getIshot()==1){
                baseViewHolder.setVisible(R.id.tv_hot_top, true);
                baseViewHolder.setImageResource(R.id.tv_hot_top, R.drawable.image_jinghua);
            }
        }else {
            baseViewHolder.setGone(R.id.tv_hot_top, false);
        }
        // likeState selects the pair of vote icons: 1 gives iv_cai icon_daozan_ltq with a dark
        // iv_zan, 0 gives a dark iv_cai with icon_zan_ltq, and 2 gives the dark variant of both.
        if (item.getLikeState()==1){
            baseViewHolder.setImageDrawable(R.id.iv_cai,mContext.getDrawable(R.drawable.icon_daozan_ltq));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
        }else if (item.getLikeState()==0){
            baseViewHolder.setImageDrawable(R.id.iv_cai,mContext.getDrawable(R.drawable.icon_daozan_dark));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_zan_ltq));
        }else if (item.getLikeState()==2){
            baseViewHolder.setImageDrawable(R.id.iv_cai,mContext.getDrawable(R.drawable.icon_daozan_dark));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
        }
        // Each view is registered with the base adapter's child-click handling and tagged
        // ("zhuanfa", "zan", "cai", "content") so a handler can tell which view was tapped.
        baseViewHolder.addOnClickListener(R.id.tv_zhuanfa).setTag(R.id.tv_zhuanfa,"zhuanfa");
        baseViewHolder.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan,"zan");
        baseViewHolder.addOnClickListener(R.id.iv_cai).setTag(R.id.iv_cai,"cai");
        baseViewHolder.addOnClickListener(R.id.ll_item).setTag(R.id.ll_item,"content");


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LingTingHotBean.RecordsBean item, @NonNull List<Object> payloads) {
        // The raw cast treats every payload as an Integer, and each one is unboxed to compare with
        // the int constant. Only ITEM_STATAS causes work.
        for (Integer type : (List<Integer>) (List) payloads) {
            if (type == ITEM_STATAS) {
                // Uses the same count text and likeState-to-icon mapping as convert, so a partial
                // refresh matches a full bind while the avatar, text and grid are left untouched.
                helper.setText(R.id.tv_dianzan,""+item.getLikeNum());
                if (item.getLikeState()==1){
                    helper.setImageDrawable(R.id.iv_cai,mContext.getDrawable(R.drawable.icon_daozan_ltq));
                    helper.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
                }else if (item.getLikeState()==0){
                    helper.setImageDrawable(R.id.iv_cai,mContext.getDrawable(R.drawable.icon_daozan_dark));
                    helper.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_zan_ltq));
                }else if (item.getLikeState()==2){
                    helper.setImageDrawable(R.id.iv_cai,mContext.getDrawable(R.drawable.icon_daozan_dark));
                    helper.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
                }
            }
        }
    }
}
