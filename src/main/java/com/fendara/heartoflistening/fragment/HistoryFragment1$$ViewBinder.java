/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to the views with ids rv and
 * swipe, and clears both fields again on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class HistoryFragment1$$ViewBinder<T extends com.fendara.heartoflistening.fragment.HistoryFragment1> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source has no view with this id, using the quoted field name in
    // its message; castView then assigns it to the typed field.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  /**
   * Nulls both fields, so any code touching them after unbinding sees null.
   */
  @Override public void unbind(T target) {
    target.mRvRecycler = null;
    target.swipe = null;
  }
}
