/*
 * Supplies the MagicIndicator navigator for MyBuyActivity: one title per entry in the activity's
 * mDataList, plus a single line indicator under the selected title. Each title view gets its own
 * MyBuyActivity$TitleClickListener bound to its index, so tapping a title moves the activity's
 * ViewPager there. getCount and getTitleView read mDataList on every call, so the list must be
 * filled before the navigator asks for titles.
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

class MyBuyActivity$TitleNavigatorAdapter extends CommonNavigatorAdapter
{
  final MyBuyActivity activity;
  
  MyBuyActivity$TitleNavigatorAdapter(MyBuyActivity activity)
  {
    this.activity = activity;
  }
  
  public int getCount()
  {
    return activity.mDataList.size();
  }
  
  public IPagerIndicator getIndicator(Context context)
  {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    // MODE_WRAP_CONTENT sizes the line to the title text rather than to a fixed width.
    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
    indicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
    indicator.setYOffset(UIUtil.dip2px(context, 13.0D));
    indicator.setRoundRadius(1.0F);
    // In #AARRGGBB form the leading 40 is the alpha byte, so the line is a translucent form of the
    // selected title colour #45A7FF.
    indicator.setColors(new int[] { Color.parseColor("#4045A7FF") });
    return indicator;
  }
  
  public IPagerTitleView getTitleView(Context context, int index)
  {
    SimplePagerTitleView titleView = new SimplePagerTitleView(context);
    titleView.setText((CharSequence)activity.mDataList.get(index));
    titleView.setTextSize(16.0F);
    titleView.setNormalColor(Color.parseColor("#282828"));
    titleView.setSelectedColor(Color.parseColor("#45A7FF"));
    titleView.setOnClickListener(new MyBuyActivity$TitleClickListener(this, index));
    return titleView;
  }
  
  /**
   * Every index, 0, 1 or any other, gets weight 1.0, so all titles share the bar's width equally.
   */
  public float getTitleWeight(Context context, int index)
  {
    if (index == 0) {
      return 1.0F;
    }
    if (index == 1) {
      return 1.0F;
    }
    return 1.0F;
  }
}
