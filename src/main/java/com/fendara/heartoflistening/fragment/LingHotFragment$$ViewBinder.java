/*
 * Copies three views from the fragment's layout into its fields when bound, and clears them when
 * unbound. Each view is found with findRequiredView and then cast with castView, with the field
 * name passed for the error text. The views are the list, the like animation layer and the
 * pull-to-refresh container.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.sum.slike.SuperLikeLayout;

public class LingHotFragment$$ViewBinder<T extends LingHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
    target.superLikeLayout = finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  /**
   * Sets each field that bind filled back to null, so the fragment must not touch these views
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.mRvRecycler = null;
    target.superLikeLayout = null;
    target.mRefreshLayout = null;
  }
}
