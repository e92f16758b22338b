/*
 * Lays out a conversation as a two-sided chat list. Each record's item type picks the layout: type
 * 1 uses item_msg_right and shows the icon of the user stored by SpUtils. Type 2 uses
 * item_msg_left, shows the record's own icon and opens a profile through
 * MsgContentAdapterClickListener when the avatar is tapped. Both types decide whether to show a
 * time label by comparing the record's creation time with that of the previous row.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MsgTimeUtil;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.List;

public class MsgContentAdapter extends BaseMultiItemQuickAdapter<HudongAndPrivateMsgBean.RecordsBean, BaseViewHolder> {


    public MsgContentAdapter() {
        // Starts with no data. Each addItemType call registers the layout for one item type, and
        // BaseMultiItemQuickAdapter picks the layout per record from the item type the record
        // reports.
        super(null);
        addItemType(1, R.layout.item_msg_right);
        addItemType(2, R.layout.item_msg_left);

    }

    // 供同包的点击监听取得上下文
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HudongAndPrivateMsgBean.RecordsBean item) {
        String timetip = "";

        switch (helper.getItemViewType()) {
            case 1:

                List<HudongAndPrivateMsgBean.RecordsBean> list = getData();
                // The position indexes getData() directly to reach the previous record.
                int position1 = helper.getAdapterPosition();
                // The first row always shows its time. A later row shows it only when
                // DateUtil.getGapMinutes2 between the previous and current creation times is above
                // 5: a gap of 6 shows the label, while 5 or less hides it. setGone with true makes
                // the label visible and with false hides it, and every path sets it, so a recycled
                // row never keeps an old time.
                if (position1 == 0) {
                    helper.setGone(R.id.tv_time, true);
                    timetip = MsgTimeUtil.getTimeStringAutoShort2(item.getCreateTime(), true);
                    helper.setText(R.id.tv_time, timetip);
                } else {
                    long mTime = DateUtil.getGapMinutes2(list.get(position1 - 1).getCreateTime(), item.getCreateTime());
                    if (mTime > 5) {
                        helper.setGone(R.id.tv_time, true);
                        timetip = MsgTimeUtil.getTimeStringAutoShort2(item.getCreateTime(), true);
                        helper.setText(R.id.tv_time, timetip);
                    } else {
                        helper.setGone(R.id.tv_time, false);
                    }
                }

                helper.setText(R.id.tv_content, item.getContent());
                // Rows of type 1 always show the stored user's icon, not the icon carried by the
                // record.
                String myhead = SpUtils.getUserData(mContext).getIcon();
                ImageView imgHead = helper.getView(R.id.iv_head);

                GlideUtils.loadCircleImg(mContext, myhead, imgHead,
                        R.drawable.icon_default_head, R.drawable.icon_default_head);

                break;

            case 2:
                List<HudongAndPrivateMsgBean.RecordsBean> datas = getData();
                int postion = helper.getAdapterPosition();
                // Same time-label rule as type 1: always shown on the first row, otherwise only
                // for a gap above five.
                if (postion == 0) {
                    helper.setGone(R.id.tv_time, true);
                    timetip = MsgTimeUtil.getTimeStringAutoShort2(item.getCreateTime(), true);
                    helper.setText(R.id.tv_time, timetip);

                } else {
                    long mTime = DateUtil.getGapMinutes2(datas.get(postion - 1).getCreateTime(), item.getCreateTime());
                    if (mTime > 5) {
                        helper.setGone(R.id.tv_time, true);
                        timetip = MsgTimeUtil.getTimeStringAutoShort2(item.getCreateTime(), true);
                        helper.setText(R.id.tv_time, timetip);

                    } else {
                        helper.setGone(R.id.tv_time, false);
                    }
                }

                // Only type 2 rows get an avatar click, and a new listener binds this row's record
                // each time.
                helper.getView(R.id.iv_head).setOnClickListener(new MsgContentAdapterClickListener(this, item));
                helper.setText(R.id.tv_content, item.getContent());
                ImageView img_head1 = helper.getView(R.id.iv_head);
                GlideUtils.loadCircleImg(mContext, item.getIcon(), img_head1,
                        R.drawable.icon_default_head, R.drawable.icon_default_head);
                break;
        }

    }



}
