/*
 * Connects MyCommentFragment's two view fields to its inflated layout with Butter Knife. bind
 * looks up the list and the swipe container by id in the given source and casts them to the field
 * types. unbind nulls both so the fragment no longer holds the views.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyCommentFragment$$ViewBinder<T extends MyCommentFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field if the id is missing from the layout.
    target.mRvRecycler = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'"), R.id.rv, "field 'mRvRecycler'");
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'"), R.id.swipe, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
