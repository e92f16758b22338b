/*
 * Binds LiveHuifangBean items to item_live_child_new cards sized to half the screen width less
 * 38dp. convert sets the ll margins from the row's position through setViewMargin, which converts
 * dp with dip2px. It then sizes the card and cover, loads the cover through GlideUtils and fills
 * the label, title, duration and price texts. The price label is written twice, so the last check
 * wins.
 */
package com.fendara.heartoflistening.fragment.adapter;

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

public class HomeReplyAdapterNew extends BaseQuickAdapter<LiveHuifangBean, BaseViewHolder> {

    public HomeReplyAdapterNew() {
        super(R.layout.item_live_child_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHuifangBean item) {

        // Adapter positions 0 and 1 get no top margin, and every later row gets 14dp. Within each
        // branch, odd layout positions put 4dp on the left and 15dp on the right, and even ones
        // the reverse.
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
            if (helper.getLayoutPosition() % 2 != 0) {
                setViewMargin(helper.getView(R.id.ll),true,4,15,0,0);

            } else {
                setViewMargin(helper.getView(R.id.ll),true,15,4,0,0);
            }

        } else {
            if (helper.getLayoutPosition() % 2 != 0) {
                setViewMargin(helper.getView(R.id.ll),true,4,15,14,0);
            } else {
                setViewMargin(helper.getView(R.id.ll),true,15,4,14,0);
            }
        }

        // Card width in pixels: on a 1080px wide screen where UiUtil.dip2px(38) returns 114, ds is
        // (1080 - 114) / 2 = 483. Integer division drops any half pixel.
        int ds = (UiUtil.getScreenWidth() - UiUtil.dip2px(38))/2;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ds, UiUtil.dip2px(99));
        RelativeLayout.LayoutParams linearParams2 = new RelativeLayout.LayoutParams(ds, UiUtil.dip2px(99));
        helper.getView(R.id.cardView).setLayoutParams(linearParams);
        helper.getView(R.id.iv_cover).setLayoutParams(linearParams2);

        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_label, item.getLableName());
        helper.setText(R.id.tv_view, item.getViewsNumber() + "");
        helper.setGone(R.id.tv_view, true);

        if (item.isBought()){
            helper.setText(R.id.tv_price_min, "已购买");
        }else {
            helper.setText(R.id.tv_price_min, item.getPrice() + "币");
        }
        helper.setGone(R.id.ll_playing_zhibo, false);
        helper.setGone(R.id.tv_price_huifang, true);
        helper.setGone(R.id.ll_left_yugao, false);
        helper.setText(R.id.tv_title, item.getSubject());
        helper.setText(R.id.tv_price_huifang, item.getTotalTimeStr());

        if (item.getNeedVip() == 0) {
            helper.setGone(R.id.iv_vip, true);
        } else {
            helper.setGone(R.id.iv_vip, false);
        }
        // This runs after the bought check, so a zero price shows "免费" even for a bought item,
        // replacing "已购买".
        if (item.getPrice() == 0){
            helper.setText(R.id.tv_price_min, "免费");
        }
    }

    /**
     * 设置 margin
     *
     * @return ViewGroup.MarginLayoutParams
     */
    public static ViewGroup.LayoutParams setViewMargin(View v, boolean isDp, int left, int right, int top, int bottom) {
        if (v == null) {
            return null;
        }
        ViewGroup.LayoutParams params = v.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        // Existing MarginLayoutParams are edited in place, and other types are copied into new
        // MarginLayoutParams.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        if (isDp) {
            left = dip2px(left);
            right = dip2px(right);
            top = dip2px(top);
            bottom = dip2px(bottom);
        }
        // Parameters arrive as left, right, top, bottom, but setMargins takes left, top, right,
        // bottom. A call with (15, 4, 14, 0) gives left 15dp, top 14dp, right 4dp and bottom 0.
        marginParams.setMargins(left, top, right, bottom);
        v.setLayoutParams(marginParams);
        v.requestLayout();
        return marginParams;
    }

    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 15dp at
        // density 2.75 is 41.25 + 0.5 = 41.75, giving 41.
        return (int) (dpValue * scale + 0.5f);
    }
}
