/*
 * Binds each AllMsgBean to an item_live_secret row, putting the message text into tv_msg and the
 * sender's icon into iv_head. The icon is drawn as a circle through GlideUtils, with the default
 * head drawable for both fallback images.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllMsgBean;
import com.fendara.heartoflistening.utils.GlideUtils;

public class LiveScrentMsgAdapter extends BaseQuickAdapter<AllMsgBean, BaseViewHolder> {
    public LiveScrentMsgAdapter() {
        super(R.layout.item_live_secret, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMsgBean item) {

        helper.setText(R.id.tv_msg, item.getMeaasge());
        ImageView imgHead = helper.getView(R.id.iv_head);
        GlideUtils.loadCircleImg(mContext, item.getIcon(), imgHead,
                R.drawable.icon_default_head, R.drawable.icon_default_head);
    }
}
