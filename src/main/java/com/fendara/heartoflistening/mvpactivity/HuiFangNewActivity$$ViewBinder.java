/*
 * Looks up three views of a HuiFangNewActivity by id and casts each one into its matching field.
 * unbind sets all three fields back to null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class HuiFangNewActivity$$ViewBinder<T extends HuiFangNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout without one of these ids makes bind fail
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.jz_video, "field 'jzvdStd'");
    target.jzvdStd = finder.castView(view, R.id.jz_video, "field 'jzvdStd'");
    // The view with id img_close is stored in the field named tv_title.
    view = finder.findRequiredView(source, R.id.img_close, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.img_close, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rel_bg, "field 'rel_bg'");
    target.rel_bg = finder.castView(view, R.id.rel_bg, "field 'rel_bg'");
  }

  @Override
  public void unbind(T target) {
    target.jzvdStd = null;
    target.tv_title = null;
    target.rel_bg = null;
  }
}
