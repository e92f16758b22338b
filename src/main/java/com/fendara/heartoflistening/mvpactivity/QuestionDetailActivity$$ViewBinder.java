/*
 * Binds the nine views of QuestionDetailActivity's layout, covering the header, the author line,
 * the question and answer texts and the image grid, to fields of the same names. It also routes
 * back-button clicks to the activity's no-argument handler. bind looks up each view as required,
 * so a layout lacking any of these ids fails here rather than later. unbind nulls every field that
 * bind set.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debounced click ignores the clicked view and simply calls onViewClicked(), which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'");
    target.tvPushTime = finder.castView(view, R.id.tv_push_time, "field 'tvPushTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_cotent, "field 'tvCotent'");
    target.tvCotent = finder.castView(view, R.id.tv_cotent, "field 'tvCotent'");
    // The grid is cast to the app's NineGridTestLayout, so the layout must declare that widget
    // type under this id.
    view = finder.findRequiredView(source, R.id.layout_nine_grid, "field 'layoutNineGrid'");
    target.layoutNineGrid = finder.castView(view, R.id.layout_nine_grid, "field 'layoutNineGrid'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
  }

  /**
   * Releases all nine view references so the finished activity is not kept alive through them.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPushTime = null;
    target.tvStatus = null;
    target.tvCotent = null;
    target.layoutNineGrid = null;
    target.tvAnswer = null;
  }
}
