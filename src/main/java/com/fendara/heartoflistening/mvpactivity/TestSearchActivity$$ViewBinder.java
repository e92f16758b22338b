/*
 * Wires TestSearchActivity's view fields to the views found in a layout source, and clears them
 * again. bind fills sixteen fields in a fixed order. It looks each view up by id, casts it to the
 * field's type, and attaches a click listener to the four views that the activity handles in
 * onViewClicked. unbind sets the same sixteen fields back to null. The fields it writes are
 * package-private in the activity, so this class must stay in the activity's package.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class TestSearchActivity$$ViewBinder<T extends TestSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the description string names the field, plus the method where a
    // listener is attached. A layout without the id is therefore reported against the right member
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    // castView converts the found View to the declared type of etSearch, so a layout whose
    // et_search is not an EditText fails here at bind time.
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. Every wired
    // view forwards to the same onViewClicked, which then switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.search_block, "field 'searchBlock'");
    target.searchBlock = finder.castView(view, R.id.search_block, "field 'searchBlock'");
    view = finder.findRequiredView(source, R.id.iv_delete_histroy, "field 'ivDeleteHistroy' and method 'onViewClicked'");
    target.ivDeleteHistroy = finder.castView(view, R.id.iv_delete_histroy, "field 'ivDeleteHistroy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_histroy, "field 'rcvHistroy'");
    target.rcvHistroy = finder.castView(view, R.id.rcv_histroy, "field 'rcvHistroy'");
    view = finder.findRequiredView(source, R.id.ll_histroy, "field 'llHistroy'");
    target.llHistroy = finder.castView(view, R.id.ll_histroy, "field 'llHistroy'");
    view = finder.findRequiredView(source, R.id.rcv_hot, "field 'rcvHot'");
    target.rcvHot = finder.castView(view, R.id.rcv_hot, "field 'rcvHot'");
    view = finder.findRequiredView(source, R.id.tv_like_change, "field 'tvLikeChange' and method 'onViewClicked'");
    target.tvLikeChange = finder.castView(view, R.id.tv_like_change, "field 'tvLikeChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_like, "field 'rcvLike'");
    target.rcvLike = finder.castView(view, R.id.rcv_like, "field 'rcvLike'");
    view = finder.findRequiredView(source, R.id.ll_hot_search, "field 'llHotSearch'");
    target.llHotSearch = finder.castView(view, R.id.ll_hot_search, "field 'llHotSearch'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop'");
    target.llSearchTop = finder.castView(view, R.id.ll_search_top, "field 'llSearchTop'");
    view = finder.findRequiredView(source, R.id.tabs_search, "field 'tabs_search'");
    target.tabs_search = finder.castView(view, R.id.tabs_search, "field 'tabs_search'");
    // The viewpager field is bound to the viewpager_search id, so the field name and the id differ
    // here.
    view = finder.findRequiredView(source, R.id.viewpager_search, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager_search, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult'");
    target.llSearchResult = finder.castView(view, R.id.ll_search_result, "field 'llSearchResult'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.ivSearch = null;
    target.tvCancle = null;
    target.searchBlock = null;
    target.ivDeleteHistroy = null;
    target.rcvHistroy = null;
    target.llHistroy = null;
    target.rcvHot = null;
    target.tvLikeChange = null;
    target.rcvLike = null;
    target.llHotSearch = null;
    target.llLike = null;
    target.llSearchTop = null;
    target.tabs_search = null;
    target.viewpager = null;
    target.llSearchResult = null;
  }
}
