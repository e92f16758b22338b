/*
 * Binds the fragment's five view fields (list, refresh layout, two radio buttons, top bar) by
 * looking each one up by resource id in the source, and clears all five again on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class ReadTipFragment$$ViewBinder<T extends ReadTipFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails at bind time; the quoted
   * field name is the text used in that failure, and castView turns the found View into the
   * field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
    target.rb_choose1 = finder.castView((View) finder.findRequiredView(source, R.id.rb_choose1, "field 'rb_choose1'"), R.id.rb_choose1, "field 'rb_choose1'");
    target.rb_choose2 = finder.castView((View) finder.findRequiredView(source, R.id.rb_choose2, "field 'rb_choose2'"), R.id.rb_choose2, "field 'rb_choose2'");
    target.ll_top = finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'll_top'"), R.id.ll_top, "field 'll_top'");
  }

  /**
   * Nulling the fields means the fragment no longer holds these views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.rb_choose1 = null;
    target.rb_choose2 = null;
    target.ll_top = null;
  }
}
