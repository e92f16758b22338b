/*
 * Binds MyBuyFragment3's list and pull-to-refresh views: bind looks up each required view by id
 * and casts it into the target's field, and unbind clears those fields again.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyBuyFragment3$$ViewBinder<T extends MyBuyFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mRvRecycler = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'"), R.id.rv, "field 'mRvRecycler'"));
    target.mRefreshLayout = ((SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'"), R.id.swipe, "field 'mRefreshLayout'"));
  }

  @Override
  public void unbind(T target) {
    // Once unbind runs, the fragment's late network callbacks find mRefreshLayout null, which is
    // why they check it.
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
