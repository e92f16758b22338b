/*
 * Lays out related live streams as a two-column grid of equal cards. Each card's size and column
 * margins are computed at bind time, then the cover, label, per-minute price, title and view count
 * are filled in. Margins come from setViewMargin, which converts dp values through dip2px using
 * the application's display density.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UiUtil;

import java.util.List;

public class XiangguanLiveAdapter extends BaseQuickAdapter<SearchResultResponse.LiveListBean, BaseViewHolder> {

    public XiangguanLiveAdapter(@Nullable List<SearchResultResponse.LiveListBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultResponse.LiveListBean item) {
        // Even layout positions form the left column, with 15 dp on the outer side, 4 dp toward
        // the middle and 8 dp on top. Odd positions mirror this.
        if (helper.getLayoutPosition() % 2 == 0) {
            //左
            setViewMargin(helper.getView(R.id.ll), true, 15, 4, 8, 0);


        } else {
            setViewMargin(helper.getView(R.id.ll), true, 4, 15, 8, 0);
        }
        // Subtracts the 38 dp of horizontal margins across both columns (15 + 4 + 4 + 15) before
        // halving. On a 1080 px screen where 38 dp is 114 px, each card is (1080 - 114) / 2 = 483
        // px wide.
        int width = (UiUtil.getScreenWidth() - UiUtil.dip2px(38)) / 2;

        // Each view gets its own params object, typed LinearLayout or RelativeLayout, and every
        // one is sized width by 99 dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, UiUtil.dip2px(99));
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, UiUtil.dip2px(99));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, UiUtil.dip2px(99));
        helper.getView(R.id.cardView).setLayoutParams(layoutParams);
        helper.getView(R.id.iv_cover).setLayoutParams(layoutParams1);
        helper.getView(R.id.rl).setLayoutParams(layoutParams2);
        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_label, item.getLableName());
        // setGone takes a visible flag: true shows the view and false sets it GONE. Here the view
        // count and playing badge are shown, and the replay price and preview parts are hidden.
        helper.setGone(R.id.tv_view, true);
        // The price is text here. When it is null or empty, the price view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_price_min, item.getPrice() + "币/分钟");
        }
        helper.setGone(R.id.ll_playing_zhibo, true);
        helper.setGone(R.id.tv_price_huifang, false);
        helper.setGone(R.id.ll_left_yugao, false);
        Glide.with(mContext).load(R.drawable.gif_play).into((ImageView) helper.getView(R.id.iv_play_gif));
        helper.setText(R.id.tv_title, item.getSubject());
        helper.setText(R.id.tv_view, item.getViewsNumber() + "");

    }

    /**
     * Returns null for a null view. Otherwise it reuses existing margin params, or wraps other
     * params in new MarginLayoutParams that keep width and height. It then applies the margins and
     * requests layout. The parameters run left, right, top, bottom, while setMargins takes left,
     * top, right, bottom.
     */
    public static ViewGroup.LayoutParams setViewMargin(View v, boolean isDpValue, int left, int right, int top, int bottom) {
        if (v == null) {
            return null;
        }
        ViewGroup.LayoutParams rawLP = v.getLayoutParams();
        ViewGroup.MarginLayoutParams lp = null;
        if (rawLP instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) rawLP;
        } else {
            lp = new ViewGroup.MarginLayoutParams(rawLP);
        }

        if (isDpValue) {
            left = dip2px(left);
            right = dip2px(right);
            top = dip2px(top);
            bottom = dip2px(bottom);
        }
        lp.setMargins(left, top, right, bottom);

        v.setLayoutParams(lp);
        v.requestLayout();
        return lp;
    }

    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, so 15 dp at
        // density 1.5 is 22.5 + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
