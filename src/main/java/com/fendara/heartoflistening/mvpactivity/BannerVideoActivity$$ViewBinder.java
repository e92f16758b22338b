/*
 * Looks up the three views that BannerVideoActivity uses by resource id in the given source, casts
 * each one to its field type and assigns it to the target. unbind clears the same three fields so
 * that the activity no longer holds the views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.BannerJzvdStd;

public class BannerVideoActivity$$ViewBinder<T extends BannerVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view goes through findRequiredView before the cast, and the field name string labels
    // any error that is reported for that lookup.
    view = finder.findRequiredView(source, R.id.jz_video, "field 'jzvdStd'");
    target.jzvdStd = (BannerJzvdStd) finder.castView(view, R.id.jz_video, "field 'jzvdStd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (ImageView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rel_bg, "field 'rel_bg'");
    target.rel_bg = (RelativeLayout) finder.castView(view, R.id.rel_bg, "field 'rel_bg'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields that bind set are nulled here.
    target.jzvdStd = null;
    target.tv_title = null;
    target.rel_bg = null;
  }
}
