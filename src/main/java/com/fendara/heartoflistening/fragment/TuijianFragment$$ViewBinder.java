/*
 * Binds TuijianFragment's views and click handlers from its layout. bind looks up each id through
 * the finder, which fails when a required view is missing. It casts five views into the fragment's
 * fields and attaches debounced listeners to iv_huodong and four text views, each of which
 * forwards to onClickViewed. unbind nulls the same five fields, so the fragment drops its view
 * references when its view is destroyed.
 */
package com.fendara.heartoflistening.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fendara.heartoflistening.R;

public class TuijianFragment$$ViewBinder<T extends TuijianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the finder's error if the id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.banner, "field 'bgaBanner'");
    target.bgaBanner = finder.castView(view, R.id.banner, "field 'bgaBanner'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.banner_card, "field 'banner_card'");
    target.banner_card = finder.castView(view, R.id.banner_card, "field 'banner_card'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // iv_huodong is both stored and clickable, so a single lookup serves the field and its
    // listener.
    view = finder.findRequiredView(source, R.id.iv_huodong, "field 'ivHuodong' and method 'onClickViewed'");
    target.ivHuodong = finder.castView(view, R.id.iv_huodong, "field 'ivHuodong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener passes the clicked view on; onClickViewed then tells the five ids apart with
      // a switch on view.getId().
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    // Views bound only for clicks are not kept in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_xlzb, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xlsp, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xlcs, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yljy, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
  }

  /**
   * Reached from ButterKnife.unbind in onDestroyView; afterwards these fields are null, which is
   * why the fragment's network callbacks check banner_card and viewPager before use.
   */
  @Override public void unbind(T target) {
    target.bgaBanner = null;
    target.tabLayout = null;
    target.banner_card = null;
    target.viewPager = null;
    target.ivHuodong = null;
  }
}
