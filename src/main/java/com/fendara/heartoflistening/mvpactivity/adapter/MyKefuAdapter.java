/*
 * Renders a question-and-reply conversation as two row kinds chosen by each item's type. Type 1
 * uses the right-hand layout with the question text and a circular avatar. Type 2 uses the
 * left-hand layout with only the reply text.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ProblemReplyResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyKefuAdapter extends BaseMultiItemQuickAdapter<ProblemReplyResponse.ResultListBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data; each item's type must be 1 or 2 to map to a
     * registered layout.
     */
    public MyKefuAdapter(List<ProblemReplyResponse.ResultListBean> list) {
        super(list);
        // 1: own question, 2: reply
        addItemType(1, R.layout.item_right);
        addItemType(2, R.layout.item_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemReplyResponse.ResultListBean item) {
        // Switches on the inflated view type so the text goes into the matching layout; any other
        // type leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_content, item.getProblem());
                // The default head image serves as both the placeholder and the error image.
                GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
                break;
            case 2:
                helper.setText(R.id.tv_content, item.getReply());
                break;
        }
    }
}
