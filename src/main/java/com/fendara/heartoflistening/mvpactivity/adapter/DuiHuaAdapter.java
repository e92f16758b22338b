/*
 * Binds conversation rows: avatar, title, last message, a short time string and an unread badge.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllMsgNewBean;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MsgTimeUtil;

public class DuiHuaAdapter extends BaseQuickAdapter<AllMsgNewBean, BaseViewHolder> {

    public DuiHuaAdapter() {
        super(R.layout.item_duihua_msg, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllMsgNewBean item) {
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_msg_content, item.getContent());
        // The time string comes from MsgTimeUtil, with the second argument set to false.
        helper.setText(R.id.tv_time, MsgTimeUtil.getTimeStringAutoShort2(item.getCreateTime(), false));
        // A count of 0 hides the badge with GONE. Counts from 1 to 99 are shown as digits, and
        // anything above 99 shows "...", so 120 becomes "...". Negative counts show their digits.
        if (item.getNoReadNum() == 0) {
            helper.setGone(R.id.tv_count_msg, false);
        } else {
            helper.setGone(R.id.tv_count_msg, true);
            if (item.getNoReadNum()>99){
                helper.setText(R.id.tv_count_msg, "...");
            }else {
                helper.setText(R.id.tv_count_msg, item.getNoReadNum() + "");
            }

        }
    }
}
