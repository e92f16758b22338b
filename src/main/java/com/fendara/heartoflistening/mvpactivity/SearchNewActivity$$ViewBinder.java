/*
 * Connects SearchNewActivity's view fields to views looked up by resource id, and wires four of
 * them to the activity's click handler. bind runs each lookup in turn, reusing one local variable:
 * findRequiredView fetches the view from source, castView narrows it to the field's type, and for
 * the four clickable ids a debouncing listener forwards the click to onViewClicked. unbind nulls
 * the same sixteen fields so the activity no longer holds the views.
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

public class SearchNewActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.SearchNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id is absent from the
    // layout; a missing id stops binding at that point.
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The listener goes on the view just cast, so a click on the search icon reaches
    // onViewClicked, which tells the four click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_block, "field 'searchBlock'");
    target.searchBlock = (LinearLayout) finder.castView(view, R.id.search_block, "field 'searchBlock'");
    view = (View) finder.findRequiredView(source, R.id.iv_delete_histroy, "field 'ivDeleteHistroy' and method 'onViewClicked'");
    target.ivDeleteHistroy = (ImageView) finder.castView(view, R.id.iv_delete_histroy, "field 'ivDeleteHistroy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rcv_histroy, "field 'rcvHistroy'");
    target.rcvHistroy = (RecyclerView) finder.castView(view, R.id.rcv_histroy, "field 'rcvHistroy'");
    view = (View) finder.findRequiredView(source, R.id.ll_histroy, "field 'llHistroy'");
    target.llHistroy = (LinearLayout) finder.castView(view, R.id.ll_histroy, "field 'llHistroy'");
    view = (View) finder.findRequiredView(source, R.id.rcv_hot, "field 'rcvHot'");
    target.rcvHot = (RecyclerView) finder.castView(view, R.id.rcv_hot, "field 'rcvHot'");
    view = (View) finder.findRequiredView(source, R.id.tv_like_change, "field 'tvLikeChange' and method 'onViewClicked'");
    target.tvLikeChange = (TextView) finder.castView(view, R.id.tv_like_change, "field 'tvLikeChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rcv_like, "field 'rcvLike'");
    target.rcvLike = (RecyclerView) finder.castView(view, R.id.rcv_like, "field 'rcvLike'");
    view = (View) finder.findRequiredView(source, R.id.ll_hot_search, "field 'llHotSearch'");
    target.llHotSearch = (LinearLayout) finder.castView(view, R.id.ll_hot_search, "field 'llHotSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = (LinearLayout) finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = (View) finder.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop'");
    target.llSearchTop = (LinearLayout) finder.castView(view, R.id.ll_search_top, "field 'llSearchTop'");
    view = (View) finder.findRequiredView(source, R.id.tabs_search, "field 'tabs_search'");
    target.tabs_search = (TabLayout) finder.castView(view, R.id.tabs_search, "field 'tabs_search'");
    // The id viewpager_search fills a field named viewpager, so field names do not have to match
    // ids.
    view = (View) finder.findRequiredView(source, R.id.viewpager_search, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager_search, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult'");
    target.llSearchResult = (LinearLayout) finder.castView(view, R.id.ll_search_result, "field 'llSearchResult'");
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
