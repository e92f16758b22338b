/*
 * Connects TeacherHuiSActivity's view fields to the views in its layout and clears them again.
 * bind looks up each of six ids through the Finder, with each lookup required and labelled by the
 * quoted field description. It casts each view to its field's type and, for the back and search
 * icons, installs a debouncing listener that forwards the click to target.onViewClicked. unbind
 * nulls the same six fields so the activity stops holding the views, and it only makes sense after
 * bind.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.sum.slike.SuperLikeLayout;

public class TeacherHuiSActivity$$ViewBinder<T extends TeacherHuiSActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener is attached to this view before the shared view variable is reused for the next
    // lookup; target is final so the anonymous listener can reach it.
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
    view = finder.findRequiredView(source, R.id.recycle_xuanshang, "field 'recycleXuanshang'");
    target.recycleXuanshang = finder.castView(view, R.id.recycle_xuanshang, "field 'recycleXuanshang'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.super_like_layout, "field 'super_like_layout'");
    target.super_like_layout = finder.castView(view, R.id.super_like_layout, "field 'super_like_layout'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.recycleXuanshang = null;
    target.mRefreshLayout = null;
    target.super_like_layout = null;
  }
}
