/*
 * Lays out replay records as two-column cards, each with a cover image and a subject. Card size is
 * derived from the screen width, and side margins are mirrored by position. setViewMargin converts
 * dp values through dip2px, which reads the application's display density, and writes them as
 * margins on any view.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ReplayResponse;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UiUtil;

public class MyReplayAdapter extends BaseQuickAdapter<ReplayResponse.RecordsBean, BaseViewHolder> {

    public MyReplayAdapter() {
        super(R.layout.item_my_replay, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayResponse.RecordsBean item) {
        // Even positions get 15 dp on the left and 4 dp on the right, and odd positions the
        // reverse, so the outer edges get wider gaps than the space between the columns; top is 8
        // dp and bottom 0.
        if (helper.getLayoutPosition() % 2 == 0) {
            setViewMargin(helper.getView(R.id.ll), true, 15, 4, 8, 0);
        } else {
            setViewMargin(helper.getView(R.id.ll), true, 4, 15, 8, 0);
        }

        // Two cards share the screen width minus 38, and 38 equals the horizontal margins 15 + 4 +
        // 4 + 15 set above; height is fixed at 99.
        int width = (UiUtil.getScreenWidth() - UiUtil.dip2px(38)) / 2;
        int height = UiUtil.dip2px(99);
        // The card gets LinearLayout params and the cover gets FrameLayout params, both with the
        // same width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, height);
        helper.getView(R.id.cardView).setLayoutParams(layoutParams);
        helper.getView(R.id.iv_cover).setLayoutParams(layoutParams1);

        GlideUtils.loadImg(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_title, item.getSubject());
    }

    /**
     * Returns null for a null view. Reuses the view's MarginLayoutParams when it has them,
     * otherwise wraps its current params in new ones. Arguments arrive as left, right, top, bottom
     * but are applied as setMargins(left, top, right, bottom).
     */
    public static ViewGroup.LayoutParams setViewMargin(View view, boolean isDpSize, int left, int right, int top,
                                                       int bottom) {
        if (view == null) return null;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // When isDpSize is true every value is converted from dp; when false the values are used
        // as pixels.
        if (isDpSize) {
            left = dip2px(left);
            right = dip2px(right);
            top = dip2px(top);
            bottom = dip2px(bottom);
        }
        marginLayoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
        return marginLayoutParams;
    }

    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 2.75 gives
        // 41.25 + 0.5 = 41.75, stored as 41.
        return (int) (dpValue * scale + 0.5f);
    }
}
