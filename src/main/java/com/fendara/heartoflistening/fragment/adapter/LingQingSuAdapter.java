/*
 * Binds QingSuBean records to item_qing_su rows, filling in the avatar, name, time, title,
 * content, a "# " label, the echo and like counts, an image grid, an ll_xuanshang block and a
 * smile icon. convert does the full bind. convertPayloads, triggered by ITEM_STATAS, redraws only
 * the like count, its colour and the icon. Four child views are registered for clicks with string
 * tags.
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

public class LingQingSuAdapter extends BaseQuickAdapter<QingSuBean.RecordsBean, BaseViewHolder> {
    /**
     * Payload key for the like-only refresh. It has the same value, 902, as in LingHotAdapter and
     * LingXuanShangAdapter, and each adapter checks only the payloads sent to its own items.
     */
    public static final int ITEM_STATAS=902;
    public LingQingSuAdapter() {
        super(R.layout.item_qing_su,null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, QingSuBean.RecordsBean item) {
        //圆形头像
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_head),
                R.drawable.icon_default_head, R.drawable.icon_default_head);
        baseViewHolder.setText(R.id.tv_name,item.getNickname());
        // A null createTime clears the time view instead of passing null to
        // DateUtil.formatDatetime.
        if (item.getCreateTime()!=null){
            baseViewHolder.setText(R.id.tv_push_time, DateUtil.formatDatetime(item.getCreateTime()));
        }else {
            baseViewHolder.setText(R.id.tv_push_time, "");
        }
        baseViewHolder.setText(R.id.tv_title,item.getTitle());
        // Logs the content at error level under the base adapter's TAG on every bind.
        Log.e(TAG, "convert getContent===="+item.getContent() );
        // When content is null the view is cleared.
        if (item.getContent()!=null){
            baseViewHolder.setText(R.id.ctv_comment,item.getContent());
        }else {
            baseViewHolder.setText(R.id.ctv_comment,"");
        }
        // Only type 2 shows ll_xuanshang; any other type hides it with GONE.
        if (item.getType()==2){
            baseViewHolder.setGone(R.id.ll_xuanshang, true);
        }else {
            baseViewHolder.setGone(R.id.ll_xuanshang, false);
        }
        // The label is shown after "# "; for example, a label name of "work" is shown as "# work".
        baseViewHolder.setText(R.id.tv_type,"# "+item.getLableName());
        baseViewHolder.setText(R.id.tv_count,"回声 "+item.getComNum());
        baseViewHolder.setText(R.id.tv_dianzan,"有同感 "+item.getLikeNum());
        NineGridTestLayout layout = baseViewHolder.getView(R.id.layout_nine_grid);
        // setUrlList runs on every bind, so a recycled row's grid always shows this record's
        // images.
        layout.setUrlList(item.getUrlList());
        // likeState 0 gets the highlight, which is colour #ffff5b59 and icon_smile_light_ling_new.
        // Any other value gets grey #666666 and icon_smile_ling_new.
        if (item.getLikeState()==0){
            baseViewHolder.setTextColor(R.id.tv_dianzan, Color.parseColor("#ffff5b59"));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_smile_light_ling_new));
        }else {
            baseViewHolder.setTextColor(R.id.tv_dianzan,Color.parseColor("#666666"));
            baseViewHolder.setImageDrawable(R.id.iv_zan,mContext.getDrawable(R.drawable.icon_smile_ling_new));
        }
        // The tags are "zhuanfa", "zan", "todetail" on the comment text and "gotoDetail" on the
        // head block, so the handler can tell which view was tapped.
        baseViewHolder.addOnClickListener(R.id.tv_zhuanfa).setTag(R.id.tv_zhuanfa,"zhuanfa");
        baseViewHolder.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan,"zan");
        baseViewHolder.addOnClickListener(R.id.ctv_comment).setTag(R.id.ctv_comment,"todetail");
        baseViewHolder.addOnClickListener(R.id.ll_head).setTag(R.id.ll_head,"gotoDetail");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, QingSuBean.RecordsBean item, @NonNull List<Object> payloads) {
        // Only ITEM_STATAS payloads are acted on, using the same "有同感 " prefix and likeState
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
