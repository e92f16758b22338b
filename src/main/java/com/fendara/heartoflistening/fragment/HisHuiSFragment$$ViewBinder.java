/*
 * Binds the fragment's RecyclerView and SuperLikeLayout fields to the views with ids rv and
 * super_like_layout, and clears both fields again on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.sum.slike.SuperLikeLayout;

public class HisHuiSFragment$$ViewBinder<T extends HisHuiSFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
    target.superLikeLayout = (SuperLikeLayout) finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRvRecycler = null;
    target.superLikeLayout = null;
  }
}
