/*
 * Supplies the MagicIndicator navigator for XinliAllTypeActivity from a LabelResponse: a fixed
 * first title followed by one title per label record, each with a
 * XinliAllTypeActivity$TitleClickListener for its index, plus a line indicator. Title indices are
 * offset by one from record indices, so records are read at index - 1, and getCount adds one to
 * the record count.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.graphics.Color;

import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.utils.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class XinliAllTypeActivity$TitleNavigatorAdapter extends CommonNavigatorAdapter {
    final XinliAllTypeActivity activity;
    final LabelResponse labelResponse;

    XinliAllTypeActivity$TitleNavigatorAdapter(XinliAllTypeActivity activity, LabelResponse labelResponse) {
        this.activity = activity;
        this.labelResponse = labelResponse;
    }

    @Override
    public int getCount() {
        // One extra for the fixed first title; with 3 records the navigator shows 4 titles,
        // indices 0 to 3.
        return labelResponse.getRecords().size() + 1;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Declared as SimplePagerTitleView but built as the project's
        // ScaleTransitionPagerTitleView.
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#444444"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#45A7FF"));
        simplePagerTitleView.setTextSize(18);
        // Index 0 has no record behind it, so it takes the fixed label; index 2, for example,
        // reads record 1.
        if (index == 0) {
            simplePagerTitleView.setText("全部");
        } else {
            simplePagerTitleView.setText(labelResponse.getRecords().get(index - 1).getLableName());
        }
        simplePagerTitleView.setOnClickListener(new XinliAllTypeActivity$TitleClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#45A7FF"));
        // Plain pixels, unlike the dip2px offsets in the other adapters, so the gap changes with
        // screen density.
        indicator.setYOffset(18);
        return indicator;
    }
}
