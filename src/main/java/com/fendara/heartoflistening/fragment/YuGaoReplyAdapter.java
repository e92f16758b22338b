/*
 * Fills each live replay item into a card of item_home, sized to half the screen width less 38dp
 * and 99dp tall. Margins alternate by position, with the wider side on the right for even
 * positions and on the left for odd ones. The price label shows a purchased mark or the price with
 * a coin suffix, and a price of 0 replaces either with "免费". Other indicators are shown or hidden
 * with BaseViewHolder.setGone, where true means visible and false means gone.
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

public class YuGaoReplyAdapter extends BaseQuickAdapter<LiveHuifangBean, BaseViewHolder> {

    public YuGaoReplyAdapter() {
        super(R.layout.item_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHuifangBean item) {
        // Position 0 gets margins of 4dp left and 15dp right, position 1 gets 15dp left and 4dp
        // right, and both get 14dp on top.
        if (helper.getLayoutPosition() % 2 == 0) {
            setViewMargin(helper.getView(R.id.ll), true, 4, 15, 14, 0);
        } else {
            setViewMargin(helper.getView(R.id.ll), true, 15, 4, 14, 0);
        }
        // Example: a 1080px screen at density 3 turns 38dp into 114px, so each card is (1080 -
        // 114) / 2 = 483px wide.
        int width = (UiUtil.getScreenWidth() - UiUtil.dip2px(38)) / 2;
        int height = UiUtil.dip2px(99);
        LinearLayout.LayoutParams parom = new LinearLayout.LayoutParams(width, height);
        RelativeLayout.LayoutParams parom2 = new RelativeLayout.LayoutParams(width, height);
        helper.getView(R.id.cardView).setLayoutParams(parom);
        helper.getView(R.id.iv_cover).setLayoutParams(parom2);
        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover),
                R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_label, item.getLableName());
        helper.setText(R.id.tv_view, "" + item.getViewsNumber());
        helper.setGone(R.id.tv_view, true);
        if (item.isBought()) {
            helper.setText(R.id.tv_price_min, "已购买");
        } else {
            helper.setText(R.id.tv_price_min, item.getPrice() + "币");
        }
        helper.setGone(R.id.ll_playing_zhibo, false);
        helper.setGone(R.id.tv_price_huifang, true);
        helper.setGone(R.id.ll_left_yugao, false);
        helper.setText(R.id.tv_title, item.getSubject());
        helper.setText(R.id.tv_price_huifang, item.getTotalTimeStr());

        // The VIP badge is visible when getNeedVip() is 0 and hidden for any other value.
        if (item.getNeedVip() == 0) {
            helper.setGone(R.id.iv_vip, true);
        } else {
            helper.setGone(R.id.iv_vip, false);
        }

        // Checked last, so a free item shows "免费" even when it is bought.
        if (item.getPrice() == 0) {
            helper.setText(R.id.tv_price_min, "免费");
        }
    }

    /**
     * Returns null without changes for a null view. The arguments come in left, right, top, bottom
     * order, and changeUnit treats them as dp values to convert.
     */
    public static ViewGroup.LayoutParams setViewMargin(View v, boolean changeUnit, int left, int right, int top, int bottom) {
        if (v == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // When the existing params lack margins, new margin params are built from them,
            // copying their width and height.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        if (changeUnit) {
            // setMargins takes left, top, right, bottom, so the top and right arguments are
            // swapped into place here.
            marginLayoutParams.setMargins(dip2px(left), dip2px(top), dip2px(right), dip2px(bottom));
        } else {
            marginLayoutParams.setMargins(left, top, right, bottom);
        }
        v.setLayoutParams(marginLayoutParams);
        v.requestLayout();
        return marginLayoutParams;
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel: 15dp at density 1.5 gives
     * 22.5 + 0.5 = 23px.
     */
    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
