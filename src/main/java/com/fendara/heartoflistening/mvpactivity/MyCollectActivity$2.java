/*
 * Supplies the tab strip for the activity's MagicIndicator, with one title per entry of mDataList
 * and a single line indicator under the selected one. Titles are read from the activity's list as
 * they are built. Each click listener keeps its own index, so titles and pages pair up by
 * position.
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

class MyCollectActivity$2 extends CommonNavigatorAdapter {

    final MyCollectActivity activity;

    MyCollectActivity$2(MyCollectActivity activity) {
        super();
        this.activity = activity;
    }

    public int getCount() {
        return activity.mDataList.size();
    }

    /**
     * index comes from the navigator and must be below getCount. For example, index 2 gives the
     * title 文章 and a listener that later selects page 2, which holds MyCollectFragment3.
     */
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

        simplePagerTitleView.setText((CharSequence) activity.mDataList.get(index));
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(Color.parseColor("#282828"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#45A7FF"));

        simplePagerTitleView.setOnClickListener(new MyCollectActivity$2$1(this, index));
        return simplePagerTitleView;
    }

    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 13));
        linePagerIndicator.setRoundRadius(1f);
        // In the eight-digit #AARRGGBB form the leading byte is alpha, so the line is a
        // translucent shade of the selected title color.
        linePagerIndicator.setColors(Color.parseColor("#4045A7FF"));
        return linePagerIndicator;
    }

    /**
     * Every branch gives 1, so in adjust mode the four titles share the width equally.
     */
    @Override
    public float getTitleWeight(Context context, int index) {
        float weight = 1;
        if (index == 0) {
            weight = 1;
        } else if (index == 1) {
            weight = 1;
        } else {
            weight = 1;
        }
        return weight;
    }
}
