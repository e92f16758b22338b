/*
 * Wires a HuzhuFragment to its layout: bind looks up six views by id in source, stores each in the
 * matching target field, and gives the publish and find-people icons a shared click listener that
 * calls onViewClicked; unbind clears those fields afterwards.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class HuzhuFragment$$ViewBinder<T extends HuzhuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every bound view
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = finder.castView(view, R.id.iv_publish, "field 'ivPublish'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // before the fragment's own single-click handling runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both icons get the same handler, and onViewClicked tells them apart later by view id.
    view = finder.findRequiredView(source, R.id.iv_find_people, "field 'ivFindPeople' and method 'onViewClicked'");
    target.ivFindPeople = finder.castView(view, R.id.iv_find_people, "field 'ivFindPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
    target.superLikeLayout = finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivPublish = null;
    target.ivFindPeople = null;
    target.llTop = null;
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
    target.superLikeLayout = null;
  }
}
