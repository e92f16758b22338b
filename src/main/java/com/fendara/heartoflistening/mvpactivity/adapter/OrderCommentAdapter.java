/*
 * Renders a consultation order review: user name, when and which service was bought, satisfaction
 * level, comment text, an optional consultant reply, a pinned marker and a four-column grid of tip
 * tags. Each bind builds a fresh grid layout manager, divider and AllCommentTipAdapter for the
 * nested list. The holder is marked non-recyclable.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.CommentList;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UIUtils;

public class OrderCommentAdapter extends BaseQuickAdapter<CommentList.RecordsBean, BaseViewHolder> {

    public OrderCommentAdapter() {
        super(R.layout.item_all_comment_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentList.RecordsBean item) {
        // Keeps RecyclerView from returning this holder to its pool for reuse at another position.
        helper.setIsRecyclable(false);

        // An empty reply hides both the reply text and its separator line; getReplay is expected
        // non-null because length() is called on it.
        if (item.getReplay().length() == 0) {
            helper.setGone(R.id.tv_zixshi_reply, false);//设置不可见
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
            helper.setGone(R.id.tv_zixshi_reply, true);
            // The reply is HTML-escaped before going into the font markup, so characters such as <
            // or & show literally instead of being read as tags; the label is drawn in #45a7ff and
            // the text in #666666.
            String reply = "<font color=#45a7ff>咨询师回复</font>：<font color=#666666>"
                    + TextUtils.htmlEncode(item.getReplay()) + "</font>";
            ((TextView) helper.getConvertView().findViewById(R.id.tv_zixshi_reply)).setText(Html.fromHtml(reply));
        }

        helper.setText(R.id.tv_name, item.getNickname());
        int otype = item.getOtype();//2：视频 3：音频
        // Only otype 2 and 3 set the time-and-type text; any other value leaves it untouched.
        if (otype == 2) {
            helper.setText(R.id.tv_time_and_type, item.getTimestr() + " 购买了视频咨询服务");
        } else if (otype == 3) {
            helper.setText(R.id.tv_time_and_type, item.getTimestr() + " 购买了音频咨询服务");
        }

        int state = item.getState();
        // States outside 0 to 2 leave the satisfaction text untouched.
        if (state == 0) {//state 0 : 满意 1: 一般 2: 不满意
            helper.setText(R.id.tv_manyi, "满意");
        } else if (state == 1) {
            helper.setText(R.id.tv_manyi, "一般");
        } else if (state == 2) {
            helper.setText(R.id.tv_manyi, "不满意");
        }

        helper.setText(R.id.tv_user_comment, item.getContent());

        RecyclerView rcv = helper.getView(R.id.rcv_tip);
        // Tips are laid out four per row, and the divider uses white with sizes of 8 dp and 10 dp
        // converted by UIUtils.dip2px.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(mContext, mContext.getResources().getColor(R.color.white), UIUtils.dip2px(8), UIUtils.dip2px(10));

        rcv.setLayoutManager(gridLayoutManager);
        rcv.setHasFixedSize(false);
        rcv.addItemDecoration(itemDecoration);

        AllCommentTipAdapter adapter = new AllCommentTipAdapter();
        // iftop 1 shows the pinned marker and 0 hides it; other values leave its visibility as it
        // was.
        if (item.getIftop() == 0) {
            helper.setGone(R.id.tv_if_top, false);//隐藏
        } else if (item.getIftop() == 1) {
            helper.setGone(R.id.tv_if_top, true);//显示
        }

        adapter.setNewData(item.getTips());
        rcv.setAdapter(adapter);

        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
    }
}
