/*
 * Connects the target fragment's rcvLingting field to the view with id rcv_ling when bind runs,
 * failing if that view is absent, and clears the field again in unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class SearchLingFragment$$ViewBinder<T extends SearchLingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_ling, "field 'rcvLingting'");
    target.rcvLingting = finder.castView(view, R.id.rcv_ling, "field 'rcvLingting'");
  }

  @Override
  public void unbind(T target) {
    target.rcvLingting = null;
  }
}
