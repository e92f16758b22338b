/*
 * Wires Live2Fragment's tab strip, pager and publish button to layout ids. It also forwards clicks
 * on the publish button to onClickViewed.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class Live2Fragment$$ViewBinder<T extends Live2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The description names both the field and the method, because a missing tv_publish breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickViewed'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
    // before onClickViewed is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears the fields, but the click listener stays attached to the view.
    target.tabLayout = null;
    target.viewPager = null;
    target.tvPublish = null;
  }
}
