/*
 * Feeds MagicIndicator's CommonNavigator with tab titles, an underline indicator and tab weights,
 * all based on LiveDecActivity.mDataList. Both getCount and getTitleView read that list, so the
 * number of tabs and their texts follow it. Each title gets a listener that carries its index and
 * switches the activity's ViewPager to the matching page.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class LiveDecActivity$4 extends CommonNavigatorAdapter {
    final LiveDecActivity activity;

    LiveDecActivity$4(LiveDecActivity activity) {
        this.activity = activity;
	}

    public int getCount() {
        return this.activity.mDataList.size();
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText((CharSequence) this.activity.mDataList.get(index));
        simplePagerTitleView.setTextSize(16.0f);
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#ff333333"));
        // The index is captured here so the listener knows which page to select. It only matches
        // the right page while mDataList and the pager's fragment list stay in the same order.
        simplePagerTitleView.setOnClickListener(new LiveDecActivity$4$1(this, index));
        return simplePagerTitleView;
	}

    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Wrap-content mode sizes the line to the width of the title text rather than the full
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setYOffset(UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(1.0f);
        indicator.setColors(Color.parseColor("#45A7FF"));
        return indicator;
	}

    /**
     * Every index yields 1.0, so with adjust mode on, the tabs split the width equally; with two
     * titles, each takes half.
     */
    public float getTitleWeight(Context context, int index) {
        if (index == 0) {
            return 1.0f;
        }
        return index == 1 ? 1.0f : 1.0f;
	}
}
