/*
 * Binds one live-broadcast notice per row. Each row shows the subject, a status label chosen from
 * the numeric state, the start time with its last three characters cut, the host avatar drawn as a
 * circle, the cover image, and the host's name and job. Both images load through GlideUtils, with
 * default drawables passed for the fallback images.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.NoticeResponce;
import com.fendara.heartoflistening.utils.GlideUtils;

public class LiveBroadRecyAdapter extends BaseQuickAdapter<NoticeResponce.Records, BaseViewHolder> {
    public LiveBroadRecyAdapter() {
        super(R.layout.item_live_broad, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeResponce.Records item) {

        helper.setText(R.id.tv_title, item.getSubject());
        // State codes 0 to 6 map in order to: not reviewed, approved, rejected, live now, review
        // timed out, pre-broadcast timed out, and ended. Any other value leaves whatever text the
        // view already holds.
        if (item.getState() == 0) {
            helper.setText(R.id.tv_status, "未审核");
        } else if (item.getState() == 1) {
            helper.setText(R.id.tv_status, "审核通过");
        } else if (item.getState() == 2) {
            helper.setText(R.id.tv_status, "审核失败");
        } else if (item.getState() == 3) {
            helper.setText(R.id.tv_status, "直播进行中");
        } else if (item.getState() == 4) {
            helper.setText(R.id.tv_status, "审核超时");
        } else if (item.getState() == 5) {
            helper.setText(R.id.tv_status, "预播超时");
        } else if (item.getState() == 6) {
            helper.setText(R.id.tv_status, "直播已结束");
        }

        String strartTime = item.getStartTime();
        // Cuts the final three characters, e.g. "10:30:00" becomes "10:30". The start time must be
        // non-null and at least three characters long, or this call throws.
        helper.setText(R.id.tv_time, "预告时间 " + strartTime.substring(0, strartTime.length() - 3));

        ImageView imgFcae = helper.getView(R.id.img_face);
        ImageView imgCover = helper.getView(R.id.img_cover);

        GlideUtils.loadCircleImg(mContext, item.getIcon(), imgFcae, R.drawable.icon_default_head, R.drawable.icon_default_head);
        GlideUtils.loadImg(mContext, item.getCover(), imgCover,R.drawable.ic_pic_default,R.drawable.ic_pic_default);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_work, item.getJob());

    }
}
