/*
 * Binds each top-level comment of a detail page into a row and starts the network work for that
 * row's replies. convert fills the row from its RecordsBean and from the top bean given by
 * setTopBean. It also attaches ReplyClickListener to the reply field and ToggleCommentListener to
 * the comment count. Those listeners call back into doSendMsg and getComment: doSendMsg posts a
 * reply and then calls getComment, whose response CommentResponseObserver draws into the row.
 * setTopBean must be called before any row binds, and convertPayloads redraws only the like
 * widgets.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.ArticleDetailBean;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QingSuAllCommentAdapter extends BaseQuickAdapter<ResCommentList.RecordsBean, BaseViewHolder> {
    /**
     * Payload value that convertPayloads answers by redrawing only the like count and heart icon,
     * leaving the rest of the row as bound.
     */
    public static final int ITEM_STATAS = 906;
    Activity activityContext;
    private LinearLayout llHuishengComment;
    private HuiShengCommentAdapter huiShengCommentAdapter;
    private TextView tvAllComment, tvCommentCountCaina;
    /**
     * Holds the reply view of the most recently bound row; each convert overwrites it, and
     * ReplyClickListener reads it as the dialog's starting text.
     */
    TextView et_reply_dialog;
    private RecyclerView rcv_caina_comment;
    private ArticleDetailBean bean;
    /**
     * The same list handed to the base adapter, kept so convert can tell which position is last.
     */
    private List<ResCommentList.RecordsBean> data;
    private TextView et_reply_dialog1;

    /**
     * convert reads this bean's user id, type and adopt flag for every row, so it must be set
     * before the first bind.
     */
    public void setTopBean(ArticleDetailBean bean) {
        this.bean = bean;
    }

    public QingSuAllCommentAdapter(QingSuDetailActivity activity, List<ResCommentList.RecordsBean> data) {
        super(R.layout.item_qingsu_detail_comment, data);
        this.activityContext = activity;
        this.data = data;
    }

    // Gives the package's listener classes access to the protected adapter context.
    Context getAdapterContext() {
        return mContext;
    }

    /**
     * Context.getDrawable(int) needs Lollipop, hence the API annotation on both bind methods.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResCommentList.RecordsBean item) {

        // setGone's flag means visible, so the last position (4 in a list of 5) hides R.id.view
        // and every other row shows it.
        if (data.size() - 1 == helper.getAdapterPosition()) {
            helper.setGone(R.id.view, false);
        } else {
            helper.setGone(R.id.view, true);
        }

        helper.setText(R.id.tv_name_caina, item.getNickname());
        helper.setText(R.id.tv_push_time_caina, DateUtil.date2Str(item.getCreateTime()));
        helper.setText(R.id.ctv_comment, item.getContent());
        helper.setText(R.id.tv_like_count_caina, item.getLikeNum() + "");
        helper.setText(R.id.tv_comment_count_caina, item.getComNum() + "");

        Log.e(TAG, "convert topUserID==" + bean.getUserId() + "---" + SpUtils.getUserData(mContext).getId() + "bean.getType()==" + bean.getType() + "--" + bean.isAdopt());
        // The adopt control shows only when the logged-in user's id equals the top bean's user id
        // as text, the bean's type is 2, and it is not yet adopted; otherwise it is removed from
        // layout.
        if (SpUtils.getUserData(mContext).getId().equals("" + bean.getUserId()) && bean.getType() == 2 && !bean.isAdopt()) {
            helper.setGone(R.id.ll_caina_click, true);
        } else {
            helper.setGone(R.id.ll_caina_click, false);
        }


        int likeState = item.getLikeState();

        GlideUtils.loadCircleImg(mContext, item.getIcon(), helper.getView(R.id.iv_head_caina), R.drawable.icon_default_head, R.drawable.icon_default_head);
        // A like state of 0 draws the checked heart with the highlight count color; any other
        // value draws the plain heart in grey. convertPayloads repeats this, so a payload refresh
        // matches a full bind.
        if (likeState == 0) {
            helper.setTextColor(R.id.tv_like_count_caina, Color.parseColor("#FF5B59"));
            helper.setImageDrawable(R.id.iv_caina_like, mContext.getDrawable(R.drawable.icon_heart_ling_check_new2));
        } else {
            helper.setTextColor(R.id.tv_like_count_caina, Color.parseColor("#666666"));
            helper.setImageDrawable(R.id.iv_caina_like, mContext.getDrawable(R.drawable.icon_heart_ling_new2));
        }
        // Child clicks go to the adapter's item-child click listener, and the tag strings let that
        // handler tell the four targets apart.
        helper.addOnClickListener(R.id.rl_head).setTag(R.id.rl_head, "toDetial");
        if (item.isRes()) {
            helper.setVisible(R.id.iv_tip, true);
        } else {
            helper.setVisible(R.id.iv_tip, false);
        }
        helper.addOnClickListener(R.id.ll_like_caina).setTag(R.id.ll_like_caina, "dianzan");
        helper.addOnClickListener(R.id.ll_caina_click).setTag(R.id.ll_caina_click, "caina");
        helper.addOnClickListener(R.id.iv_caina_share).setTag(R.id.iv_caina_share, "share");


        // Every bind collapses the reply panel and attaches an empty reply adapter, so a rebound
        // row starts with no replies shown.
        llHuishengComment = helper.getView(R.id.ll_huisheng_comment);
        llHuishengComment.setVisibility(View.GONE);
        rcv_caina_comment = helper.getView(R.id.rcv_caina_comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcv_caina_comment.setLayoutManager(layoutManager);
        rcv_caina_comment.setHasFixedSize(true);
        huiShengCommentAdapter = new HuiShengCommentAdapter();
        rcv_caina_comment.setAdapter(huiShengCommentAdapter);
        tvAllComment = helper.getView(R.id.tv_all_comment);
        tvCommentCountCaina = helper.getView(R.id.tv_comment_count_caina);

        et_reply_dialog = helper.getView(R.id.et_reply_dialog);
        // The listener keeps this row's item and holder, so a sent reply goes to the comment that
        // was tapped.
        et_reply_dialog.setOnClickListener(new ReplyClickListener(this, item, helper));

        // Tapping the count toggles the reply panel and refetches replies on every tap, whether it
        // opens or closes.
        helper.getView(R.id.tv_comment_count_caina).setOnClickListener(new ToggleCommentListener(this, helper, item));

    }

    /**
     * Posts msg as a reply to item, with the stored user id and type 4. On success it clears the
     * row's reply field and reloads the first page of replies for that row. The error and fail
     * callbacks are empty, so a failed post does not clear the field.
     */
    final void doSendMsg(String msg, ResCommentList.RecordsBean item, BaseViewHolder helper) {
        Map<String, String> map2 = new HashMap<>();
        map2.put("decompressionId",
                String.valueOf(item.getId()));
        map2.put("uid", SpUtils.getUserData(mContext).getId());
        map2.put("content", msg);
        map2.put("type", "4");
        Http.getHttpService().addComment(
                MyUtils.getBody(map2)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(Object t) {
                helper.setText(R.id.et_reply_dialog, "");
                getComment(item, helper);
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFail(int type, String message) {

            }
        });
    }

    /**
     * Asks for page 1 with size 3 of type-4 replies under item's id. CommentResponseObserver binds
     * the result to helper, and drops it if the holder's tag then points at another item.
     */
    final void getComment(ResCommentList.RecordsBean item, BaseViewHolder helper) {

        Map<String, String> map = new HashMap<>();
        map.put("mid", item.getId() + "");
        map.put("page", 1 + "");
        map.put("size", 3 + "");
        map.put("type", "4");
        Http.getHttpService().getCommentByType(
                MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new CommentResponseObserver(this, ProApplication.getAppContext(), helper, item));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, ResCommentList.RecordsBean item, @NonNull List<Object> payloads) {
        // Each payload is cast to Integer, so any other payload type throws; values other than
        // ITEM_STATAS are ignored.
        for (Object payload : payloads) {
            switch ((Integer) payload) {
                case ITEM_STATAS:
                    helper.setText(R.id.tv_like_count_caina, item.getLikeNum() + "");
                    if (item.getLikeState() == 0) {
                        helper.setTextColor(R.id.tv_like_count_caina, Color.parseColor("#FF5B59"));
                        helper.setImageDrawable(R.id.iv_caina_like, mContext.getDrawable(R.drawable.icon_heart_ling_check_new2));
                    } else {
                        helper.setTextColor(R.id.tv_like_count_caina, Color.parseColor("#666666"));
                        helper.setImageDrawable(R.id.iv_caina_like, mContext.getDrawable(R.drawable.icon_heart_ling_new2));
                    }
                    break;
            }
        }
    }
}
