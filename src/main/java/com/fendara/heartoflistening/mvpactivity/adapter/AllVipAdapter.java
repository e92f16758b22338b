/*
 * Renders VIP purchase options as cards. For each card it sets side margins by whether the card is
 * in an even or odd position, the grade badge and gift text, activity-only decorations, the
 * checked background, the video discount and the price. The two static helpers convert dp to
 * pixels and apply margins, and any view can use them.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllVipResponse;

import java.util.List;

public class AllVipAdapter extends BaseQuickAdapter<AllVipResponse.ResultListBean, BaseViewHolder> {


    public AllVipAdapter(@Nullable List<AllVipResponse.ResultListBean> data) {
        super(R.layout.item_all_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllVipResponse.ResultListBean item) {
        // Even layout positions get 15dp on the left and 4dp on the right, and odd ones get the
        // reverse. For example, position 0 gets 15/4 and position 1 gets 4/15.
        if (helper.getLayoutPosition() % 2 == 0) {
            setViewMargin(helper.getView(R.id.ll), true, 15, 4, 0, 0);
        } else {
            setViewMargin(helper.getView(R.id.ll), true, 4, 15, 0, 0);
        }

        // Grade 0 has no "送" prefix on the gift text and hides tv_time with INVISIBLE, so it still
        // takes up its space.
        if (item.getVipGrade() == 0) {

            helper.setImageResource(R.id.iv_vip, R.drawable.icon_vip_wu);
            helper.setText(R.id.tv_level, "VIP");
            helper.setTextColor(R.id.tv_level, Color.parseColor("#ffdddddd"));
            helper.setVisible(R.id.tv_time, false);

            helper.setText(R.id.tv_title, item.getGiftPrice() + "聆听币");

        } else {
            helper.setImageResource(R.id.iv_vip, R.drawable.icon_pic3);
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_title, "送" + item.getGiftPrice() + "聆听币");
            helper.setText(R.id.tv_level, "VIP"+item.getVipGrade());
            helper.setTextColor(R.id.tv_level, Color.parseColor("#FBA726"));

        }


        // BaseViewHolder.setGone(id, true) makes a view VISIBLE and false makes it GONE. When the
        // item is not an activity, tv_subject is set INVISIBLE instead, so it keeps its space
        // while the other three views collapse.
        if (item.isActivity()) {

            helper.setGone(R.id.iv_bg, true);
            helper.setGone(R.id.view1, true);
            helper.setGone(R.id.view2, true);
            helper.setGone(R.id.tv_subject, true);
        } else {

            helper.setVisible(R.id.tv_subject, false);
            helper.setGone(R.id.iv_bg, false);
            helper.setGone(R.id.view1, false);
            helper.setGone(R.id.view2, false);
        }


        helper.setBackgroundRes(R.id.tv_check,
                item.isChecked() ? R.drawable.shape_vip_check : R.drawable.shape_vip_uncheck);

        // The discount is divided as a double, so 85 shows "8.5折" and 80 shows "8.0折".
        helper.setText(R.id.tv_subject, "看回放/视频专场" +  ( item.getVideoDiscount() /(double)10)+"折");
        helper.setText(R.id.tv_money, "¥ " + item.getPrice());

    }



    /**
     * Returns null when the view is null. Params that are not already margin params are wrapped in
     * new MarginLayoutParams, and that wrapper replaces the view's params. With dp true, each
     * value is converted through dip2px first.
     */
    public static ViewGroup.LayoutParams setViewMargin(View view, boolean dp, int left, int right, int top, int bottom) {
        if (view == null) return null;

        final ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        if (dp) {
            final int leftPX = dip2px(left);
            final int rightPX = dip2px(right);
            final int topPX = dip2px(top);
            final int bottomPX = dip2px(bottom);
            marginParams.setMargins(leftPX, topPX, rightPX, bottomPX);
        } else {
            marginParams.setMargins(left, top, right, bottom);
        }

        view.setLayoutParams(marginParams);
        view.requestLayout();

        return marginParams;
    }

    /**
     * Uses the application context's screen density. The 0.5 is added so that truncation rounds to
     * the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23.
     */
    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
