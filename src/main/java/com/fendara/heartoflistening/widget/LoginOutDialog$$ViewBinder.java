/*
 * Wires LoginOutDialog for ButterKnife. bind finds the confirm and cancel views and sends their
 * debounced clicks to logout and cancelLogout. No fields are bound, so unbind has nothing to
 * clear.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class LoginOutDialog$$ViewBinder<T extends LoginOutDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if either id is absent from the dialog's layout.
    view = finder.findRequiredView(source, R.id.tv_determine, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelLogout();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
