/*
 * Binds HisCommentFragment's list field to the view with id rv, failing with the quoted field name
 * if it is absent, and clears the field on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class HisCommentFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.HisCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.mRvRecycler = null;
  }
}
