/*
 * Supplies the tab titles and the underline for the CommonNavigator in CookiesActivity. Titles
 * come from the activity's mDataList, one per index, each with its own TitleClickListener; the
 * indicator is a line sized to each title's text.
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

class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    final CookiesActivity activity;

    TitleNavigatorAdapter(CookiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Four titles, one per fragment the activity adds; a mismatch would leave tabs with no
        // page or pages with no tab.
        return activity.mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(activity.mDataList.get(index));
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(Color.parseColor("#282828"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#45A7FF"));
        // A new listener for each title, so each one carries its own index.
        simplePagerTitleView.setOnClickListener(new TitleClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // dip2px converts dp to pixels for the screen density, so a 4 dp line is 8 px at density
        // 2.
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setYOffset(UIUtil.dip2px(context, 13));
        indicator.setRoundRadius(1);
        // In #AARRGGBB form this is the same RGB as the selected title colour, at alpha 0x40, 64
        // of 255.
        indicator.setColors(Color.parseColor("#4045A7FF"));
        return indicator;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        if (index == 0) {
            return 1.0f;
        } else if (index == 1) {
            return 1.0f;
        } else {
            return 1.0f;
        }
    }
}
