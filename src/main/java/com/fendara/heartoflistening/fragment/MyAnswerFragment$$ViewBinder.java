/*
 * Copies the views with ids rv and swipe from the source into the fragment's mRvRecycler and
 * mRefreshLayout, with the finder handling any view that is missing, and clears both fields again
 * on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyAnswerFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.MyAnswerFragment> implements ButterKnife.ViewBinder<T> {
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
    // After unbind, the fragment's reply callbacks see mRefreshLayout as null, and their null
    // checks make them skip stopping the spinner.
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
