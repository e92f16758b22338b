/*
 * Connects the views of the fragment's inflated layout to its fields and wires two click handlers.
 * bind looks up seven views by id through the Finder, casts each into the matching field of the
 * target, and gives the avatar and search icons a debouncing click listener that forwards to the
 * fragment's onViewClicked. unbind nulls those same seven fields, so the fragment keeps no view
 * references once its view is gone.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class ReadFragmentNew$$ViewBinder<T extends ReadFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names both the field and the method so that failure points at what depends on the view.
    view = finder.findRequiredView(source, R.id.iv_user_head_down, "field 'ivUserHeadDown' and method 'onViewClicked'");
    target.ivUserHeadDown = finder.castView(view, R.id.iv_user_head_down, "field 'ivUserHeadDown'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining five views are only assigned to fields; their listeners are set up by the
    // fragment itself.
    view = finder.findRequiredView(source, R.id.rl_down, "field 'rlDown'");
    target.rlDown = finder.castView(view, R.id.rl_down, "field 'rlDown'");
    view = finder.findRequiredView(source, R.id.recycle_hot, "field 'recycleHot'");
    target.recycleHot = finder.castView(view, R.id.recycle_hot, "field 'recycleHot'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_hide_view, "field 'rl_hide_view'");
    target.rl_hide_view = finder.castView(view, R.id.rl_hide_view, "field 'rl_hide_view'");
    view = finder.findRequiredView(source, R.id.tv_choose_hide, "field 'tv_choose_hide'");
    target.tv_choose_hide = finder.castView(view, R.id.tv_choose_hide, "field 'tv_choose_hide'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here; a field added to bind needs a matching line.
    target.ivUserHeadDown = null;
    target.ivSearch = null;
    target.rlDown = null;
    target.recycleHot = null;
    target.mRefreshLayout = null;
    target.rl_hide_view = null;
    target.tv_choose_hide = null;
  }
}
