/*
 * Binds the three views of GuankanJiluActivity. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. unbind clears the
 * same three fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class GuankanJiluActivity$$ViewBinder<T extends GuankanJiluActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every listed id must be present in the source, since findRequiredView fails for a missing
   * required view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
