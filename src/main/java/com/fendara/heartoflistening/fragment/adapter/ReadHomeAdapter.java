/*
 * Lays out article covers as square tiles in two columns. Each bind picks side margins by row
 * parity, sizes the card and the image from the screen width, then loads the cover and the title.
 * setViewMargin and dip2px are static helpers that turn dp values into pixels using the
 * application's display density.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UiUtil;

public class ReadHomeAdapter extends BaseQuickAdapter<ArticleDetailResponse, BaseViewHolder> {
    public ReadHomeAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_home_read, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResponse item) {
        // Even layout positions get 4dp left and 15dp right, and odd ones get the reverse; the
        // argument order is left, right, top, bottom, so both get 11dp top.
        if(helper.getLayoutPosition()%2 == 0){
            setViewMargin(helper.getView(R.id.ll),true,4,15,11,0);
        }else{
            setViewMargin(helper.getView(R.id.ll),true,15,4,11,0);
        }
        // Each tile is half of the screen width minus 38dp: at 1080px and density 3, dip2px(38) is
        // 114, giving (1080 - 114) / 2 = 483px square.
        int picWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(38))/2;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(picWidth, picWidth);
        RelativeLayout.LayoutParams linearParams2 = new RelativeLayout.LayoutParams(picWidth, picWidth);
        helper.getView(R.id.cardView).setLayoutParams(linearParams);
        helper.getView(R.id.iv_cover).setLayoutParams(linearParams2);

        GlideUtils.loadImg(mContext, item.getCoverImg(),helper.getView(R.id.iv_cover),R.drawable.ic_pic_default,R.drawable.ic_pic_default);
        helper.setText(R.id.tv_title,item.getTitle());
    }

    public static ViewGroup.LayoutParams setViewMargin(View view, boolean isDpValue, int left, int right, int top, int bottom) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams);
        if (isDpValue) {
            // setMargins takes left, top, right, bottom, so the helper's right and top arguments
            // are moved into place here.
            marginLayoutParams.setMargins(dip2px(left), dip2px(top), dip2px(right), dip2px(bottom));
        } else {
            marginLayoutParams.setMargins(left, top, right, bottom);
        }
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
        return marginLayoutParams;
    }

    public static int dip2px(float dpValue) {
        final float scale = ProApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 15dp at density
        // 2.5 is 37.5 + 0.5 = 38.
        return (int) (dpValue * scale + 0.5f);
    }

}
