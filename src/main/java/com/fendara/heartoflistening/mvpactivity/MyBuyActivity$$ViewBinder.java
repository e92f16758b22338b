/*
 * Wires MyBuyActivity's widget fields to views from its layout and back again. bind looks up each
 * id in source through the finder, casts it and stores it on target; unbind clears the same five
 * fields, so bind must run first, and the views can no longer be reached through the activity
 * after unbind.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyBuyActivity$$ViewBinder<T extends MyBuyActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method in that error.
    View view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    // Only iv_back gets a listener; the debouncing listener drops a repeat tap that arrives before
    // the previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.ivMore = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'"));
    target.magicIndicator = ((MagicIndicator)finder.castView((View)finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'"));
    target.viewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'"));
  }

  public void unbind(T target)
  {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
