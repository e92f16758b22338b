/*
 * Wires the search screen's layout views into the activity's fields and routes clicks on three of
 * those views to the activity's one click handler. unbind clears the same fields afterwards. bind
 * must run after the layout is in place, because each lookup is required and ButterKnife throws
 * when the id is missing. unbind should stay in step with bind so that no view reference outlives
 * the screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class LingSearchActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.LingSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference serves every lookup, so each cast and listener registration must come
    // right after its own find call, before the next find overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.<EditText>castView(view, R.id.et_search, "field 'etSearch'");
    // The description strings only appear in ButterKnife's error messages, naming the field (and
    // method) that could not be bound.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.<ImageView>castView(view, R.id.iv_search, "field 'ivSearch'");
    // All three clickable views (ivSearch, tvCancle, ivDeleteHistroy) share target.onViewClicked,
    // which tells them apart by view id. The debouncing listener drops a click that arrives while
    // an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.<TextView>castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_block, "field 'searchBlock'");
    target.searchBlock = finder.<LinearLayout>castView(view, R.id.search_block, "field 'searchBlock'");
    view = finder.findRequiredView(source, R.id.iv_delete_histroy, "field 'ivDeleteHistroy' and method 'onViewClicked'");
    target.ivDeleteHistroy = finder.<ImageView>castView(view, R.id.iv_delete_histroy, "field 'ivDeleteHistroy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_histroy, "field 'rcvHistroy'");
    target.rcvHistroy = finder.<RecyclerView>castView(view, R.id.rcv_histroy, "field 'rcvHistroy'");
    view = finder.findRequiredView(source, R.id.ll_histroy, "field 'llHistroy'");
    target.llHistroy = finder.<LinearLayout>castView(view, R.id.ll_histroy, "field 'llHistroy'");
    view = finder.findRequiredView(source, R.id.rcv_hot, "field 'rcvHot'");
    target.rcvHot = finder.<RecyclerView>castView(view, R.id.rcv_hot, "field 'rcvHot'");
    view = finder.findRequiredView(source, R.id.ll_hot_search, "field 'llHotSearch'");
    target.llHotSearch = finder.<LinearLayout>castView(view, R.id.ll_hot_search, "field 'llHotSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop'");
    target.llSearchTop = finder.<LinearLayout>castView(view, R.id.ll_search_top, "field 'llSearchTop'");
    view = finder.findRequiredView(source, R.id.tabs_search, "field 'tabs_search'");
    target.tabs_search = finder.<TabLayout>castView(view, R.id.tabs_search, "field 'tabs_search'");
    // The id viewpager_search maps to the field named viewpager, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.viewpager_search, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager_search, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult'");
    target.llSearchResult = finder.<LinearLayout>castView(view, R.id.ll_search_result, "field 'llSearchResult'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the thirteen fields that bind assigned. Click listeners stay attached to the
    // views themselves.
    target.etSearch = null;
    target.ivSearch = null;
    target.tvCancle = null;
    target.searchBlock = null;
    target.ivDeleteHistroy = null;
    target.rcvHistroy = null;
    target.llHistroy = null;
    target.rcvHot = null;
    target.llHotSearch = null;
    target.llSearchTop = null;
    target.tabs_search = null;
    target.viewpager = null;
    target.llSearchResult = null;
  }
}
