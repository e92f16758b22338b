/*
 * ButterKnife binder for HistoryFragment4. bind looks up the required RecyclerView (R.id.rv) and
 * SwipeRefreshLayout (R.id.swipe) in the source and assigns them to the fragment's package-private
 * fields. unbind nulls both fields so the fragment drops its view references.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class HistoryFragment4$$ViewBinder<T extends HistoryFragment4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
