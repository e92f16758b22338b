/*
 * Binds LiveHuifangBean items into the item_home card layout, sized to fit two cards per row.
 * convert sets each card's side margins by position parity and its width to half the screen less
 * those margins, then loads the cover and fills label, title, duration, price and VIP badge,
 * hiding the layout's live and preview sections. setViewMargin and dip2px are static helpers that
 * convert dp values and apply margins to any view.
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

public class LiveReplyAdapter extends BaseQuickAdapter<LiveHuifangBean, BaseViewHolder> {


    public LiveReplyAdapter() {
        super(R.layout.item_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHuifangBean item) {
        // Even positions get 15 dp on the left and 4 dp on the right and odd positions the
        // reverse, so neighbouring cards share an 8 dp gap; every card gets 14 dp on top.
        if (helper.getLayoutPosition() % 2 == 0) {
            setViewMargin(helper.getView(R.id.ll), true, 15, 4, 14, 0);
        } else {
            setViewMargin(helper.getView(R.id.ll), true, 4, 15, 14, 0);
        }
        // 38 dp is the sum of both cards' side margins (15 + 4 + 4 + 15), so each card takes half
        // of the remaining width; the height is fixed at 99 dp.
        int itemWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(38)) / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, UiUtil.dip2px(99));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(itemWidth, UiUtil.dip2px(99));
        helper.getView(R.id.cardView).setLayoutParams(layoutParams);
        helper.getView(R.id.iv_cover).setLayoutParams(layoutParams2);
        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_label, item.getLableName());
        helper.setText(R.id.tv_view, item.getViewsNumber()+"");
        helper.setGone(R.id.tv_view,true);
        if(item.isBought()){
            helper.setText(R.id.tv_price_min,"已购买");
        }else{
            helper.setText(R.id.tv_price_min, item.getPrice()+ "币");
        }
        helper.setGone(R.id.ll_playing_zhibo, false);
        helper.setGone(R.id.tv_price_huifang, true);
        helper.setGone(R.id.ll_left_yugao,false);

        helper.setText(R.id.tv_title, item.getSubject());
        helper.setText(R.id.tv_price_huifang, item.getTotalTimeStr());


        if (item.getNeedVip() == 0) {
            helper.setGone(R.id.iv_vip, true);
        } else {
            helper.setGone(R.id.iv_vip, false);
        }
        // Checked last, so a price of 0 shows the free text even for a bought item and overrides
        // the text set above.
        if (item.getPrice() == 0) {
            helper.setText(R.id.tv_price_min, "免费");
        }

    }

    public static ViewGroup.LayoutParams setViewMargin(View view, boolean isDipValue, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // Layout params without margins are copied into a new MarginLayoutParams, which is
            // then set on the view below.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }

        if (isDipValue) {
            leftMargin = dip2px(leftMargin);
            rightMargin = dip2px(rightMargin);
            topMargin = dip2px(topMargin);
            bottomMargin = dip2px(bottomMargin);
        }
        // setMargins takes left, top, right, bottom, unlike this method's left, right, top, bottom
        // parameter order.
        marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
        return marginLayoutParams;
    }

    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15 dp at density 2.75 gives
        // 41.25 + 0.5 = 41.75, stored as 41.
        return (int) (dpValue * scale + 0.5f);
    }
}
