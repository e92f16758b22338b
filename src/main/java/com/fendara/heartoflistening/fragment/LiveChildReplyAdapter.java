/*
 * Binds live replay records into fixed-size cards laid out in two columns, alternating side
 * margins by row parity. Each card shows a cover image, label, view count, title, total time, a
 * VIP icon and a price text. The price text is chosen from purchase state and price. setViewMargin
 * and dip2px are static helpers that convert dp margins to pixels and apply them to a view.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UiUtil;

/**
 * 直播Item
 */

public class LiveChildReplyAdapter extends BaseQuickAdapter<LiveHuifangBean, BaseViewHolder> {
    public LiveChildReplyAdapter() {
        super(R.layout.item_live_child_new, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveHuifangBean item) {
        // Even layout positions get a 4dp start and 15dp end margin, and odd positions get the
        // mirror, so the two columns sit apart from the screen edges.
        if (helper.getLayoutPosition() % 2 == 0) {
            setViewMargin(helper.getView(R.id.ll), true, 4, 15, 14,0);
        } else {
            setViewMargin(helper.getView(R.id.ll), true, 15, 4, 14,0);
        }
        // Two cards share the screen width minus 38dp. For example, a 1080px screen at density 3
        // gives (1080 - 114) / 2 = 483px per card, each 99dp tall.
        int screenWidth = (UiUtil.getScreenWidth()- UiUtil.dip2px(38))/2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, UiUtil.dip2px(99));
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(screenWidth, UiUtil.dip2px(99));
        helper.getView(R.id.cardView).setLayoutParams(layoutParams);
        helper.getView(R.id.iv_cover).setLayoutParams(layoutParams1);

        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_label, item.getLableName());
        helper.setText(R.id.tv_view, item.getViewsNumber() + "");
        helper.setGone(R.id.tv_view, true);
        // Order matters here: a bought item first gets "已购买", but the check for a price of 0 below
        // overwrites it with "免费".
        if (item.isBought()) {//是否购买 true 是 false 否
            helper.setText(R.id.tv_price_min, "已购买");
        } else {
            helper.setText(R.id.tv_price_min, item.getPrice()+"币");
        }
        helper.setGone(R.id.ll_playing_zhibo,false);
        helper.setGone(R.id.tv_price_huifang,true);
        helper.setGone(R.id.ll_left_yugao,false);
        helper.setText(R.id.tv_title, item.getSubject());
        helper.setText(R.id.tv_price_huifang, item.getTotalTimeStr());

        // The VIP icon is visible only when getNeedVip() returns 0.
        if (item.getNeedVip()==0){
            helper.setGone(R.id.iv_vip, true);
        }else {
            helper.setGone(R.id.iv_vip, false);
        }

        if (item.getPrice()==0){
            helper.setText(R.id.tv_price_min, "免费");
        }

    }
    /**
     * begin and end become left and right, in that order. With toDP false the values are used as
     * raw pixels.
     */
    public static ViewGroup.LayoutParams setViewMargin(View view, boolean toDP, int begin, int end, int top, int bottom) {

        // A null view returns null and changes nothing.
        if (view == null)
            return null;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        ViewGroup.MarginLayoutParams margin;
        // Params that carry no margins are wrapped in new MarginLayoutParams, which keep the width
        // and height and add the margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
            margin = (ViewGroup.MarginLayoutParams) layoutParams;
        else
            margin = new ViewGroup.MarginLayoutParams(layoutParams);

        if (toDP) {
            begin = dip2px(begin);
            end = dip2px(end);
            top = dip2px(top);
            bottom = dip2px(bottom);
        }

        margin.setMargins(begin, top, end, bottom);

        view.setLayoutParams(margin);
        view.requestLayout();

        return margin;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)dip
     */
    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 38dp at density
        // 2.75 is 104.5, which becomes 105.
        return (int) (dpValue * scale + 0.5f);
    }
}
