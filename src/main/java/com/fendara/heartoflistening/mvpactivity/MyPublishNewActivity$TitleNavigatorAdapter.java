/*
 * Supplies the MagicIndicator navigator for MyPublishNewActivity: one colour-fading title per
 * string in the activity's mDataList and a fixed-width line indicator. Each title gets a new
 * MyPublishNewActivity$2$1 listener built from this adapter and that title's index. getCount and
 * getTitleView both read mDataList live, so they must see the same list; an index past its end
 * throws from get.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class MyPublishNewActivity$TitleNavigatorAdapter extends CommonNavigatorAdapter {
    final MyPublishNewActivity activity;

    MyPublishNewActivity$TitleNavigatorAdapter(MyPublishNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // ColorTransitionPagerTitleView blends between these two colours as the pager scrolls,
        // from grey #666666 when unselected to near-black when selected.
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ff282828"));
        colorTransitionPagerTitleView.setTextSize(16);
        colorTransitionPagerTitleView.setText(activity.mDataList.get(index));
        colorTransitionPagerTitleView.setOnClickListener(new MyPublishNewActivity$2$1(this, index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the 22dp lineWidth set below instead of following the title width, so
        // every title shows the same short bar.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 22));
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setRoundRadius(1f);
        // Same colour as the selected title text, so bar and selected title match.
        indicator.setColors(Color.parseColor("#ff282828"));
        return indicator;
    }

}
