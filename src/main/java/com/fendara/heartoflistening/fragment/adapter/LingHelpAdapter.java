/*
 * Binds LingTingHotBean.RecordsBean items to item_help rows with the avatar, name, formatted time,
 * content, amount, comment and like counts, image grid, and an adopted comment when present. The
 * like state picks the two vote icons. Six child views report taps through the base adapter's
 * child-click listener, each tagged with a string. convertPayloads redraws only the like count and
 * icons when notified with ITEM_STATAS.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

import java.util.List;

public class LingHelpAdapter extends BaseQuickAdapter<LingTingHotBean.RecordsBean, BaseViewHolder> {

    /**
     * Starts with no data; items arrive later through the base adapter's data methods.
     */
    public LingHelpAdapter() {
        super(R.layout.item_help, null);
    }
    /**
     * Payload value that makes convertPayloads redraw only the like count and icons.
     */
    public static final int ITEM_STATAS = 903;

    /**
     * Context.getDrawable(int) needs API 21, hence the RequiresApi on both bind methods.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LingTingHotBean.RecordsBean item) {
        // Only the row at adapter position 0 shows ll_text and hides tv_view; every other row does
        // the reverse. The position counts any header views.
        if (helper.getAdapterPosition()==0){
            helper.setGone(R.id.ll_text,true);
            helper.setGone(R.id.tv_view,false);
        }else {
            helper.setGone(R.id.ll_text,false);
            helper.setGone(R.id.tv_view,true);
        }

        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_push_time, DateUtil.formatDatetime(item.getCreateTime()));
        helper.setText(R.id.tv_cotent, item.getContent());
        // The amount is shown with the currency label appended.
        helper.setText(R.id.tv_price, item.getAmount() + "聆听币");
        helper.setText(R.id.tv_count, item.getComNum() + "");
        helper.setText(R.id.tv_dianzan, item.getLikeNum() + "");

        ((NineGridTestLayout) helper.getView(R.id.layout_nine_grid)).setUrlList(item.getUrlList());
        // An adopted item shows ll_cainai with the comment's nickname and a colon in #333333,
        // followed by its content in #555555, rendered from font tags by Html.fromHtml.
        if(item.isAdopt()){
            helper.setGone(R.id.ll_cainai, true);
            LingTingHotBean.CainaBean commentResume = item.getCommentResume();
            String name_content = "<font color=#333333>"+commentResume.getNickname()+"："+"</font>"
                    +"<font color=#555555>"+commentResume.getContent()+ "</font>";
            TextView tv_name_content = helper.getConvertView().findViewById(R.id.tv_name_content);
            tv_name_content.setText(Html.fromHtml(name_content));

        }else {
            helper.setGone(R.id.ll_cainai, false);
        }

         // likeState 1 lights iv_cai and darkens iv_zan, 0 lights iv_zan and darkens iv_cai, and 2
         // darkens both; other values change neither icon.
         if (item.getLikeState() == 1) {
            helper.setImageDrawable(R.id.iv_cai, mContext.getDrawable(R.drawable.icon_daozan_ltq));
             helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
        } else if (item.getLikeState() == 0) {
            helper.setImageDrawable(R.id.iv_cai, mContext.getDrawable(R.drawable.icon_daozan_dark));
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_ltq));
        } else if (item.getLikeState() == 2) {
            helper.setImageDrawable(R.id.iv_cai, mContext.getDrawable(R.drawable.icon_daozan_dark));
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
        }
        // Each clickable child also gets a string tag, so one child-click handler can branch on
        // the tag as well as the view id.
        helper.addOnClickListener(R.id.tv_zhuanfa).setTag(R.id.tv_zhuanfa, "zhuanfa");
        helper.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan, "zan");
        helper.addOnClickListener(R.id.iv_cai).setTag(R.id.iv_cai, "cai");
        helper.addOnClickListener(R.id.iv_publish).setTag(R.id.iv_publish, "publish");
         helper.addOnClickListener(R.id.iv_find_people).setTag(R.id.iv_find_people, "findpeople");
         helper.addOnClickListener(R.id.ll_item).setTag(R.id.ll_item, "content");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LingTingHotBean.RecordsBean item, @NonNull List<Object> payloads) {
        // Only payloads equal to ITEM_STATAS take effect, redrawing the like count and icons with
        // the same rules as convert; images and text are not reloaded.
        for (Object object : payloads) {
            if ((Integer) object == ITEM_STATAS) {
                helper.setText(R.id.tv_dianzan, item.getLikeNum() + "");
               if (item.getLikeState() == 1) {
                   helper.setImageDrawable(R.id.iv_cai, mContext.getDrawable(R.drawable.icon_daozan_ltq));
                   helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
                } else if (item.getLikeState() == 0) {
                   helper.setImageDrawable(R.id.iv_cai, mContext.getDrawable(R.drawable.icon_daozan_dark));
                   helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_ltq));
                } else if (item.getLikeState() == 2) {
                   helper.setImageDrawable(R.id.iv_cai, mContext.getDrawable(R.drawable.icon_daozan_dark));
                   helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
                }

            }
        }
    }
}
