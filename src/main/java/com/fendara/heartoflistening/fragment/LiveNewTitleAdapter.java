/*
 * Supplies the tab titles and underline indicator for LiveNewFragment's MagicIndicator from a
 * fetched LabelResponse. Tab 0 has a fixed title and tab i >= 1 shows the label name of record
 * i-1, matching the pages built in LiveNewFragment.getLabel. Each title gets a
 * LiveNewTitleClickListener holding this adapter and its index, and the listener reaches the
 * fragment's ViewPager through the fragment field.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Context;
import android.graphics.Color;

import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.utils.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class LiveNewTitleAdapter extends CommonNavigatorAdapter {

    final LiveNewFragment fragment;

    final LabelResponse labelResponse;

    LiveNewTitleAdapter(LiveNewFragment fragment, LabelResponse labelResponse) {
        this.fragment = fragment;
        this.labelResponse = labelResponse;
    }

    @Override
    public int getCount() {
        // One more than the record count, for the fixed first tab; with no records only that tab
        // exists.
        return labelResponse.getRecords().size() + 1;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

        // The selected colour here is the same one the indicator line uses, so the active title
        // and its underline match.
        simplePagerTitleView.setNormalColor(Color.parseColor("#444444"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#45A7FF"));
        simplePagerTitleView.setTextSize(18);
        if (index == 0) {
            simplePagerTitleView.setText("热门");
        } else {
            simplePagerTitleView.setText(labelResponse.getRecords().get(index - 1).getLableName());
        }
        simplePagerTitleView.setOnClickListener(new LiveNewTitleClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the underline as wide as the title's content rather than the
        // whole tab.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setColors(Color.parseColor("#45A7FF"));
        linePagerIndicator.setYOffset(18);
        return linePagerIndicator;
    }
}
