/*
 * Binds the back button, title, article list and refresh layout of TeacherReaderActivity's layout
 * to its fields and routes back-button clicks to onViewClicked. unbind clears the same four
 * fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class TeacherReaderActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.TeacherReaderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field rcvRead is bound to the view with id rcv_reply; the quoted text is only used in
    // the error message for a missing view.
    view = finder.findRequiredView(source, R.id.rcv_reply, "field 'rcvRead'");
    target.rcvRead = finder.castView(view, R.id.rcv_reply, "field 'rcvRead'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rcvRead = null;
    target.mRefreshLayout = null;
  }
}
