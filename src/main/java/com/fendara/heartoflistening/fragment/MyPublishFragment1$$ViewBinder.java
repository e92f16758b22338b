/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields from the views with ids rv and
 * swipe, failing if either view is missing, and clears both fields on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyPublishFragment1$$ViewBinder<T extends MyPublishFragment1> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the fragment's response callbacks test mRefreshLayout for null before
    // they use it.
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
