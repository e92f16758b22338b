/*
 * Binds CommetActivity's text field to et_content and gives both the cancel and publish buttons a
 * debouncing listener that calls onClickViewed, which tells them apart by view id. unbind clears
 * only editText, since the buttons are not kept in fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class CommetActivity$$ViewBinder<T extends CommetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_content, "field 'editText'");
    // No field is stored for these buttons, so the description names only the method for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editText = null;
  }
}
