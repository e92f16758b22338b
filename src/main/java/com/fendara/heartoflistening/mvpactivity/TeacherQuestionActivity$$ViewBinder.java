/*
 * Binds the back button, title, question list and swipe-refresh layout from the activity's layout
 * onto TeacherQuestionActivity's fields, and sends back-button taps to onViewClicked through a
 * debouncing click listener. unbind sets all four fields back to null so the activity no longer
 * holds these views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class TeacherQuestionActivity$$ViewBinder<T extends TeacherQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error ButterKnife raises when no
    // view with this id exists.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rcv_question, "field 'rcv_question'");
    target.rcv_question = finder.castView(view, R.id.rcv_question, "field 'rcv_question'");
    // The swipe layout goes into mRefreshLayout, which drives pull-to-refresh.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound in bind is cleared here; a field added to bind needs a matching line.
    target.ivBack = null;
    target.tvTitle = null;
    target.rcv_question = null;
    target.mRefreshLayout = null;
  }
}
