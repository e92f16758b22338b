/*
 * Wires a KnowDialog's views for ButterKnife. bind stores the message text view in the dialog's
 * field and routes button clicks to logout, and unbind clears that field again.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class KnowDialog$$ViewBinder<T extends KnowDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, so the layout must
    // contain both the text view and the button.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.btn_cancelddd, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
  }
}
