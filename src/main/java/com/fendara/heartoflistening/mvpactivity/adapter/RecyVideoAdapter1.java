/*
 * Renders video entries where one entry, chosen by index, is marked as playing. setSelectedIndex
 * stores that index and redraws the list. convert then compares each item's own index against it,
 * which sets the item's select flag and shows either the playing indicator or the play button.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.VideoControlModel;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class RecyVideoAdapter1 extends BaseQuickAdapter<VideoControlModel, BaseViewHolder> {

    List<VideoControlModel> data;
    /**
     * Defaults to 0, so before any call the item whose index is 0 shows as playing.
     */
    private int selectedIndex;

    public RecyVideoAdapter1() {
        super(R.layout.item_video_control, null);
    }

    /**
     * Every row is redrawn because each row's state is recomputed from selectedIndex in convert.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoControlModel item) {
        //头像
        GlideUtils.loadRoundImg(mContext, item.icon, (ImageView) helper.getView(R.id.iv_head), 10, R.drawable.icon_default_head, R.drawable.icon_default_head);
        //正在播放GIF
        Glide.with(mContext)
                .load(R.drawable.gif_play)
                .into((ImageView) helper.getView(R.id.iv_play_gif));
        //选中状态
        if (item.getIndex() == selectedIndex) {
            item.setSelect(true);
        } else
            item.setSelect(false);


        // Exactly one of the two views is visible: the playing block for the selected item, the
        // play button for all others.
        if (item.isSelect) {
            helper.setGone(R.id.ll_playing, true);
            helper.setGone(R.id.iv_play, false);
        } else {
            helper.setGone(R.id.ll_playing, false);
            helper.setGone(R.id.iv_play, true);
        }

        // Play-button taps go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_play);
    }
}
