/*
 * Butter Knife binder for SearchTestFragment. bind finds the required view with id rcv_test in the
 * source, casts it and stores it in rcvTest, and fails if the view is absent. unbind clears the
 * field again.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class SearchTestFragment$$ViewBinder<T extends SearchTestFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // View代码都放在这个位置
    View view;
    view = finder.findRequiredView(source, R.id.rcv_test, "field 'rcvTest'");
    target.rcvTest = finder.castView(view, R.id.rcv_test, "field 'rcvTest'");
  }

  @Override
  public void unbind(final T target) {
    // View解绑的代码放在这个位置
    target.rcvTest = null;
  }
}
