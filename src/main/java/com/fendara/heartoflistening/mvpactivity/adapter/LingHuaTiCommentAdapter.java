/*
 * Renders each comment of a record as one line of styled text: the nickname in dark gray followed
 * by a colon, then the content in a lighter gray, built as HTML and parsed by Html.fromHtml.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingHuatiBean;

public class LingHuaTiCommentAdapter extends BaseQuickAdapter<LingHuatiBean.RecordsBean.CommentListBean, BaseViewHolder> {
    public LingHuaTiCommentAdapter() {
        super(R.layout.item_huisheng_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LingHuatiBean.RecordsBean.CommentListBean item) {
        // String.valueOf turns a null nickname or content into the text "null". htmlEncode escapes
        // characters such as < and & so user text shows literally instead of being read as tags.
        helper.setText(R.id.tv_comment, Html.fromHtml("<font color=#333333>" + TextUtils.htmlEncode(String.valueOf(item.getNickname())) + ":</font>" + "<font color=#666666>" + TextUtils.htmlEncode(String.valueOf(item.getContent())) + "</font>"));
    }
}
