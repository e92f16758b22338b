/*
 * Binds the four view fields of a ReaderFragment to the views found by id in the given source, and
 * clears them again. bind has to run before the fragment reads those fields, and unbind nulls
 * every one so that the fragment holds no views after its layout is torn down.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class ReaderFragment$$ViewBinder<T extends ReaderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair looks up one id in source and assigns it with the
   * field's type. The quoted description is used only to name the field if the view is missing or
   * has the wrong type, in which case ButterKnife throws instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  /**
   * Clears the same four fields that bind set, so code running after teardown sees null rather
   * than stale views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
