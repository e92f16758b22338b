/*
 * Fills home live-list cards laid out in two columns. Each card shows a cover, label, view count
 * and title, plus a price line chosen by the item's type: 1 is live, 3 is preview and any other
 * value is replay. After the type branch, two checks replace the price text with "免费" when price
 * or mprice parses to a value that truncates to zero. setViewMargin and dip2px are static helpers.
 * dip2px reads the screen density from ProApplication's context, so that context must exist before
 * the helper is called.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;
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
import com.fendara.heartoflistening.bean.HomeResponse;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UiUtil;

public class HomeAdapter extends BaseQuickAdapter<HomeResponse.LiveListBean, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.LiveListBean item) {

        // Even positions get 15dp on the left and 4dp on the right, and odd positions the reverse.
        // This keeps the wide gap on the outer edge of each column, with 8dp on top for both.
        if (helper.getLayoutPosition() % 2 == 0) {
            setViewMargin(helper.getView(R.id.ll), true, 15, 4, 8, 0);
        } else {
            setViewMargin(helper.getView(R.id.ll), true, 4, 15, 8, 0);
        }
        // Two cards share the screen width minus 38dp. For example, at 1080px width and density 3:
        // (1080 − 114) / 2 = 483px per card.
        int itemWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(38)) / 2;
        // The card and the cover get new params on every bind, with the computed width and a fixed
        // height of 99dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, UiUtil.dip2px(99));
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(itemWidth, UiUtil.dip2px(99));
        helper.getView(R.id.cardView).setLayoutParams(layoutParams);
        helper.getView(R.id.iv_cover).setLayoutParams(coverParams);
        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_label, item.getLableName());
        // Appending "" makes this the text overload of setText rather than the resource-id
        // overload.
        helper.setText(R.id.tv_view, item.getViewsNumber() + "");
        // A live item shows its per-minute price. It falls back to mprice when price is empty, and
        // it shows the playing block with the gif.
        if (item.getType() == 1) {
            // 直播
            helper.setGone(R.id.tv_view, true);
            if (!TextUtils.isEmpty(item.getPrice())) {
                helper.setText(R.id.tv_price_min, item.getPrice() + "币/分钟");
            } else {
                helper.setText(R.id.tv_price_min, item.getMprice() + "币/分钟");
            }
            helper.setGone(R.id.ll_playing_zhibo, true);
            helper.setGone(R.id.tv_price_huifang, false);
            helper.setGone(R.id.ll_left_yugao, false);
            Glide.with(mContext).load(R.drawable.gif_play).into((ImageView) helper.getView(R.id.iv_play_gif));
            helper.setText(R.id.tv_title, item.getSubject());

        } else if (item.getType() == 3) {
            // 预告
            if (item.getNum() == 0) {
                // For a preview, a num of 0 shows the per-minute mprice. Any other num shows
                // "已购买".
                helper.setText(R.id.tv_price_min, item.getMprice() + "币/分钟");

            } else {
                helper.setText(R.id.tv_price_min, "已购买");
            }
            helper.setGone(R.id.tv_view, false);
            helper.setGone(R.id.ll_playing_zhibo, false);
            helper.setGone(R.id.tv_price_huifang, false);
            helper.setGone(R.id.ll_left_yugao, true);
            helper.setText(R.id.tv_title, item.getSubject());
            helper.setText(R.id.tv_start_time, item.getStartTime() + " 开播");

        } else {
            //回放
            helper.setGone(R.id.tv_view, true);
            // A replay shows mprice without the per-minute suffix when num is 0, and shows its
            // total time in tv_price_huifang.
            if (item.getNum() == 0) {
                helper.setText(R.id.tv_price_min, item.getMprice() + "币");

            } else {
                helper.setText(R.id.tv_price_min, "已购买");
            }
            helper.setGone(R.id.ll_playing_zhibo, false);
            helper.setGone(R.id.tv_price_huifang, true);
            helper.setGone(R.id.ll_left_yugao, false);
            helper.setText(R.id.tv_title, item.getSubject());
            helper.setText(R.id.tv_price_huifang, item.getTotalTimeStr());

        }
        // A non-empty price must be numeric, since it is parsed here. For example, "0.5" truncates
        // to 0 and the card shows "免费".
        if (!TextUtils.isEmpty(item.getPrice()) && ((int) Double.parseDouble(item.getPrice()) == 0)) {
            helper.setText(R.id.tv_price_min, "免费");
        }
        // The mprice check is skipped only for a live item with its own price, since that card
        // shows price. In every other case, an mprice that truncates to 0 overwrites the text,
        // even "已购买".
        if (!(item.getType() == 1 && !TextUtils.isEmpty(item.getPrice()))
                && !TextUtils.isEmpty(item.getMprice()) && ((int) Double.parseDouble(item.getMprice()) == 0)) {
            helper.setText(R.id.tv_price_min, "免费");
        }
    }

    /**
     * Returns null for a null view. Otherwise it reuses params that already carry margins or wraps
     * them in new margin params, converts the values from dp when isDpValue is set, and reapplies
     * the params to the view.
     */
    public static ViewGroup.LayoutParams setViewMargin(View view, boolean isDpValue, int leftDpValue, int rightDpValue, int topDpValue, int bottomDpValue) {
        if (view == null) return null;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            mParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            mParams = new ViewGroup.MarginLayoutParams(params);
        }
        if (isDpValue) {
            int leftValue = dip2px(leftDpValue);
            int rightValue = dip2px(rightDpValue);
            int topValue = dip2px(topDpValue);
            int bottomValue = dip2px(bottomDpValue);
            mParams.setMargins(leftValue, topValue, rightValue, bottomValue);
        } else {
            mParams.setMargins(leftDpValue, topDpValue, rightDpValue, bottomDpValue);
        }
        view.setLayoutParams(mParams);
        // requestLayout makes the new margins take effect on the next layout pass.
        view.requestLayout();//更新View位置
        return mParams;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 15dp
        // at density 2.75 is 41.25, plus 0.5 is 41.75, which gives 41px.
        Context mContext = ProApplication.getAppContext();
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
