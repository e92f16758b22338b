/*
 * Binds answers to a post: name, date, content, like count, avatar, like icon and the adopt
 * button. A partial refresh keyed by ITEM_STATAS redraws only the like count and icon. Clicks on
 * the head, the like area and iv_caina go to the adapter's child-click listener, and each view
 * carries a string tag so the handler can tell them apart.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.List;

public class AnswerAllAdapter extends BaseQuickAdapter<ResCommentList.RecordsBean, BaseViewHolder> {


    /**
     * Payload value that convertPayloads looks for. Callers must post exactly this Integer to
     * trigger the like-only refresh.
     */
    public static final int ITEM_STATAS = 0x38a;
    /**
     * Compared with the logged-in user's id to decide whether iv_caina is shown.
     */
    private String topUserID;

    public AnswerAllAdapter(String topUserId) {
        super(R.layout.item_answer_all, null);
        this.topUserID = topUserId;
    }

    /**
     * Context.getDrawable needs API 21, which is why both bind methods are annotated.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResCommentList.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time_and_type, DateUtil.date2Str(item.getCreateTime()));
        helper.setText(R.id.tv_user_comment, item.getContent());
        helper.setText(R.id.tv_dianzan_count, item.getLikeNum() + "");
        // iv_caina is visible only when the stored user id equals topUserID as a string. A null
        // topUserID becomes "null" through the concatenation instead of throwing.
        if (SpUtils.getUserData(mContext).getId().equals(topUserID + "")){
            helper.setGone(R.id.iv_caina ,true );
        }else {
            helper.setGone(R.id.iv_caina ,false );
        }

        int likeState = item.getLikeState();
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        // 0 gets the light icon, and 1 or 2 get the dark one. Any other value sets nothing, so a
        // recycled row keeps its previous icon.
        if (likeState == 0) {
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_ltq));
        } else if (likeState == 1) {
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
        } else if (likeState == 2) {
            helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
        }


        // The tag is stored on the clicked view, so a listener can read view.getTag() to choose
        // the action.
        helper.addOnClickListener(R.id.rl_head).setTag(R.id.rl_head, "toDetial");
        // iv_tip toggles between VISIBLE and INVISIBLE, so the row layout does not shift.
        if (item.isRes()){
            helper.setVisible(R.id.iv_tip,true);
        }else {
            helper.setVisible(R.id.iv_tip,false);
        }

        helper.addOnClickListener(R.id.ll_zan).setTag(R.id.ll_zan, "dianzan");
        helper.addOnClickListener(R.id.iv_caina).setTag(R.id.iv_caina, "caina");

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, ResCommentList.RecordsBean item, @NonNull List<Object> payloads) {
        // Every payload is read as an Integer, so only Integer payloads may be posted to this
        // adapter. Values other than ITEM_STATAS are ignored.
        for (Integer t : (List<Integer>) (List) payloads) {
            // Only the like count and icon are rebound, using the same state mapping as convert,
            // so the rest of the row is left unchanged.
            if (t == ITEM_STATAS) {
                Integer likeState = item.getLikeState();

                helper.setText(R.id.tv_dianzan_count, item.getLikeNum() + "");
                if (likeState == 0) {
                    helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_ltq));
                } else if (likeState == 1) {
                    helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
                } else if (likeState == 2) {
                    helper.setImageDrawable(R.id.iv_zan, mContext.getDrawable(R.drawable.icon_zan_dark_ltq));
                }


            }
        }
    }
}
