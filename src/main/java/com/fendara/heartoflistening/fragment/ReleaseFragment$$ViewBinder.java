/*
 * Binds tabLayout, viewPager and tvPublish on a ReleaseFragment and routes taps on the publish
 * view to onClickViewed. The click goes through ButterKnife's DebouncingOnClickListener, which
 * ignores further clicks until it re-enables itself after the current one. unbind nulls the three
 * fields but leaves the listener on the view.
 */
package com.fendara.heartoflistening.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class ReleaseFragment$$ViewBinder<T extends ReleaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickViewed'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        // Passes the tapped view on, which enters the aspect wrapper in onClickViewed rather than
        // the body directly.
        target.onClickViewed(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.tvPublish = null;
  }
}
