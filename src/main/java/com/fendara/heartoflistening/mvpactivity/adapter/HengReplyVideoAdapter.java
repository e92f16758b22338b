/*
 * Binds replay video rows with a VIP badge, title, total duration, cover and a price label. The
 * price label is written several times in one pass and the last write wins, so it shows free,
 * bought or a coin price.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.utils.GlideUtils;

public class HengReplyVideoAdapter extends BaseQuickAdapter<LiveHuifangBean, BaseViewHolder> {

    public HengReplyVideoAdapter() {
        super(R.layout.item_heng_reply, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHuifangBean item) {
        // The badge is hidden when getNeedVip is 1 and shown for every other value.
        if (item.getNeedVip()==1){
            helper.setGone(R.id.iv_vip,false);
        }else {
            helper.setGone(R.id.iv_vip,true);
        }
        helper.setText(R.id.tv_title,item.getSubject());
        helper.setText(R.id.tv_price,item.getPrice()+"币");
        helper.setText(R.id.tv_all_time,item.getTotalTimeStr());
        GlideUtils.loadImg(mContext,item.getCover(),helper.getView(R.id.iv_cover),R.drawable.ic_pic_default,R.drawable.ic_pic_default);
        // Bought overrides the coin price, and a price of 0 then overrides both. Example: price 30
        // and not bought shows "30币"; price 30 and bought shows "已购买"; price 0 shows "免费" either
        // way.
        if (item.isBought()) {
            helper.setText(R.id.tv_price,"已购买");
        } else {
            helper.setText(R.id.tv_price,item.getPrice()+"币");
        }
        if (item.getPrice() == 0){
            helper.setText(R.id.tv_price,"免费");
        }
    }
}
