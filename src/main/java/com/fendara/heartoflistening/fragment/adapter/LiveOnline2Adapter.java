/*
 * Binds live-room records into item_live_online rows: cover images, title, host name, tag, online
 * count, price, VIP badge and a follow button drawn from the subscribed flag. A new
 * LiveOnline2Adapter$1 listener is attached on every bind. It captures the item and holder, so a
 * tap on a recycled view follows the row's current user.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LiveOnLineResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class LiveOnline2Adapter extends BaseQuickAdapter<LiveOnLineResponse.RecordsBean, BaseViewHolder> {


    public LiveOnline2Adapter() {
        // Passing null data leaves the adapter with an empty list until data is set.
        super(R.layout.item_live_online, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveOnLineResponse.RecordsBean item) {
        // The same cover is loaded twice, into the iv_bg_mohu layer and into the iv_bg image, with
        // ic_pic_default passed for both drawable arguments each time.
        GlideUtils.loadRoundImg3(mContext, item.getCover(),
                helper.getView(R.id.iv_bg_mohu),
                80,
                10,
                R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);

        GlideUtils.loadRoundImg2(mContext, item.getCover(),
                helper.getView(R.id.iv_bg),
                10,
                R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);

        Glide.with(mContext).load(R.drawable.gif_play).into((ImageView) helper.getView(R.id.iv_play_gif));

        helper.setText(R.id.tv_title, item.getSubject());

        helper.setText(R.id.tv_roleName, item.getNickname());


        helper.setText(R.id.tv_tag, item.getLableName());

        helper.setText(R.id.tv_online_people, item.getViewsNumber() + " 人在线");

        // These label and background pairs must match the ones that LiveOnline2Adapter$1$1 sets
        // after a follow reply.
        if (item.isSubscribed()) {
            helper.setText(R.id.tv_concern, "已关注");
            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
        } else {
            helper.setText(R.id.tv_concern, "+ 关注");
            helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_guanzhu);
        }


        // A null or empty price hides the price view; a price of "5" shows "5币/分钟".
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setVisible(R.id.tv_price, true);
            helper.setText(R.id.tv_price, item.getPrice() + "币/分钟");
        } else {
            helper.setVisible(R.id.tv_price, false);
        }

        // A needVip of 0 shows the VIP badge and any other value hides it, as on the other live
        // and replay screens.
        if (item.getNeedVip()==0){
            helper.setGone(R.id.iv_vip,true);
        }else {
            helper.setGone(R.id.iv_vip,false);
        }

        helper.getView(R.id.tv_concern).setOnClickListener(new LiveOnline2Adapter$1(this, item, helper));
    }
}
