/*
 * Binds watch-history rows from a list of records, which may be null at construction. Each row
 * shows a cover, title, time, nickname and round avatar, each read straight from the record.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.WatchRecordResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class GuankanJiluAdapter extends BaseQuickAdapter<WatchRecordResponse.RecordsBean, BaseViewHolder> {

    public GuankanJiluAdapter(@Nullable List<WatchRecordResponse.RecordsBean> data) {
        super(R.layout.item_guankan_jilu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatchRecordResponse.RecordsBean item) {
        GlideUtils.loadImg(mContext, item.getCoverImg(), helper.getView(R.id.iv_cover));
        // The title must be non-null because trim is called on it; leading and trailing whitespace
        // is dropped before display.
        helper.setText(R.id.tv_title, item.getTitle().trim());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_nick, item.getNickname());
        // The default head image is both placeholder and error image, so a missing or failed
        // avatar still shows it.
        GlideUtils.loadCircleImg(mContext, item.getIcon(), helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
    }
}
