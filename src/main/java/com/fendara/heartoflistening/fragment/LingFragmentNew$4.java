/*
 * Supplies the tab strip above the fragment's ViewPager: one text title for each entry in the
 * fragment's mDataList, plus a single line indicator under the selected title. The navigator asks
 * for titles and the indicator as it builds them. Each title's click listener carries that title's
 * index, so tapping it moves the pager to the matching page.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class LingFragmentNew$4 extends CommonNavigatorAdapter{
    final LingFragmentNew fragment;

    LingFragmentNew$4(LingFragmentNew fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count comes from mDataList, which holds the two titles. Title i switches to page i,
        // so the count is expected to equal the pager's two pages.
        return fragment.mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(fragment.mDataList.get(i));
        simplePagerTitleView.setTextSize(20);
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#ff333333"));
        // A new listener is made for each title so that each one remembers its own position i.
        simplePagerTitleView.setOnClickListener(new LingFragmentNew$4$1(this, i));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // Both sizes are given in dp and converted to pixels for the current screen density before
        // being passed to the indicator.
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setYOffset(UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(1);
        indicator.setColors(Color.parseColor("#45A7FF"));
        return indicator;
    }

    /**
     * Every index gets weight 1.0, so in the navigator's adjust mode the titles share the width
     * equally.
     */
    @Override
    public float getTitleWeight(Context context, int index) {
        switch (index){
            case 0:
                return 1.0f;
            case 1:
                return 1.0f;
        }

        return 1.0f;
    }
}
