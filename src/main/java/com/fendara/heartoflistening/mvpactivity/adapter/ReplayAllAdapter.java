/*
 * Binds comment records, showing the name, formatted time, text and circular avatar. When the
 * logged-in user's id matches the constructor's id and a comment has no reply yet, a reply action
 * appears. Its views are tagged "replay" so the click handler can recognise them. An existing
 * reply is drawn in colour beneath the comment. Items flagged by isRes get a clickable header
 * tagged "toDetial" and a visible icon.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.SpUtils;

public class ReplayAllAdapter extends BaseQuickAdapter<ResCommentList.RecordsBean, BaseViewHolder> {

    /**
     * Compared with the stored user id to decide whether reply controls appear.
     */
    private String userId;

    public ReplayAllAdapter(String userId) {
        super(R.layout.item_replay_all, null);
        this.userId = userId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResCommentList.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time_and_type, DateUtil.date2Str(item.getCreateTime()));
        helper.setText(R.id.tv_user_comment, item.getContent());
        helper.setText(R.id.tv_name, item.getNickname());
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);

        // For example, a stored id "7" and userId "7" with an empty reply show "回复". The same ids
        // with a reply present hide it. A null userId becomes the text "null" through the string
        // concatenation.
        if (SpUtils.getUserData(mContext).getId().equals(userId + "") && TextUtils.isEmpty(item.getReplay())) {
            helper.setGone(R.id.tv_manyi, true);
            helper.setText(R.id.tv_manyi, "回复");
            helper.addOnClickListener(R.id.tv_user_comment).setTag(R.id.tv_user_comment, "replay");
            helper.addOnClickListener(R.id.tv_manyi).setTag(R.id.tv_manyi, "replay");

        } else {
            helper.setGone(R.id.tv_manyi, false);
        }


        if (TextUtils.isEmpty(item.getReplay())) {
            helper.setGone(R.id.tv_louzhu_reply, false);
        } else {
            helper.setGone(R.id.tv_louzhu_reply, true);
            // Built as HTML so the name with its owner marker and the reply body can take
            // different colours in one TextView.
            String replay = "<font color=#45A7FF>" + item.getResname() + " (楼主) ：" + "</font><font color=#555555>" + item.getReplay() + "</font>";
            ((TextView) helper.getConvertView().findViewById(R.id.tv_louzhu_reply)).setText(Html.fromHtml(replay));
        }

        if (item.isRes()) {
            helper.addOnClickListener(R.id.rl_head).setTag(R.id.rl_head, "toDetial");
            helper.setVisible(R.id.iv_tip, true);
        } else {
            // Rows are recycled, so the listener is cleared here; otherwise a row reused from a
            // res item would keep its click handler.
            helper.getView(R.id.rl_head).setOnClickListener(null);
            helper.setVisible(R.id.iv_tip, false);
        }
    }
}
