/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to the views with ids rv and
 * swipe through ButterKnife's Finder. bind fills both fields and unbind sets them back to null, so
 * the fragment holds no views after unbinding.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class HistoryFragment2$$ViewBinder<T extends HistoryFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field in the error ButterKnife raises when the id is not
    // found in the source.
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
