package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

/**
 * Rows of MyNewsActivity (messageType "1"): cover, title, content and time, in the system-message
 * row layout.
 */
public class MyNewsAdapter extends BaseQuickAdapter<MyMessageResponse.ResultListBean, BaseViewHolder> {

    public MyNewsAdapter() {
        super(R.layout.item_sys_msg, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyMessageResponse.ResultListBean item) {
        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
