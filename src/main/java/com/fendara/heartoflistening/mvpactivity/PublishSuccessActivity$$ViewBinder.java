/*
 * Connects PublishSuccessActivity's layout views to its fields and its completion button to
 * onViewClicked. bind looks up each id in the source through the Finder and casts views into
 * tvTitle and ivBack. The tv_wancheng view gets only a click listener and no field, so unbind
 * resets just the two fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class PublishSuccessActivity$$ViewBinder<T extends PublishSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_wancheng, "method 'onViewClicked'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
  }
}
