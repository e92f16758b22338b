/*
 * Wires the views of XinliTestNewActivity's layout into its fields and releases them again. bind
 * looks up each required view by id through the Finder, casts it into the matching target field,
 * and gives the back and search icons a debouncing click listener that forwards to the activity's
 * onViewClicked. unbind nulls the same seven fields so the activity stops holding its views; the
 * click listeners stay on the views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class XinliTestNewActivity$$ViewBinder<T extends XinliTestNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a failure that carries this description when the id is absent, so
    // every id listed here must exist in the layout held by source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Both icon listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_hot, "field 'recycleHot'");
    target.recycleHot = finder.castView(view, R.id.recycle_hot, "field 'recycleHot'");
    view = finder.findRequiredView(source, R.id.rl_hide_view, "field 'rl_hide_view'");
    target.rl_hide_view = finder.castView(view, R.id.rl_hide_view, "field 'rl_hide_view'");
    view = finder.findRequiredView(source, R.id.tv_choose_hide, "field 'tv_choose_hide'");
    target.tv_choose_hide = finder.castView(view, R.id.tv_choose_hide, "field 'tv_choose_hide'");
    // The refresh id feeds mRefreshLayout, so the field name and view id differ here.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.recycleHot = null;
    target.rl_hide_view = null;
    target.tv_choose_hide = null;
    target.mRefreshLayout = null;
  }
}
