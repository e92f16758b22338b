/*
 * Binds the activity's eleven view fields to views found by id in the source, casting each to its
 * field's type. It adds a click listener to four of them (iv_head, ll_mute, ll_down, ll_mianti),
 * and each listener calls onViewClicked with the clicked view, so that method tells the views
 * apart by id. unbind nulls the same eleven fields so the target stops holding references to the
 * views.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import com.fendara.heartoflistening.R;

// Generated code from Butter Knife. Do not modify!
public class OnetoOneVioceActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.live.OnetoOneVioceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source's layout, and the description
    // string names the field and method for that error, so a layout missing any of these ids
    // breaks binding.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so fast
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_mute, "field 'ivMute'");
    target.ivMute = finder.castView(view, R.id.iv_mute, "field 'ivMute'");
    view = finder.findRequiredView(source, R.id.ll_mute, "field 'llMute' and method 'onViewClicked'");
    target.llMute = finder.castView(view, R.id.ll_mute, "field 'llMute'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'onViewClicked'");
    target.llDown = finder.castView(view, R.id.ll_down, "field 'llDown'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_time_back, "field 'ivTimeBack'");
    target.ivTimeBack = finder.castView(view, R.id.iv_time_back, "field 'ivTimeBack'");
    view = finder.findRequiredView(source, R.id.ll_mianti, "field 'llMianti' and method 'onViewClicked'");
    target.llMianti = finder.castView(view, R.id.ll_mianti, "field 'llMianti'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The RecyclerView grid and the big VideoLiveView are bound here, and the activity later uses
    // them for the stream list and the preview surface.
    view = finder.findRequiredView(source, R.id.vt_normal_video_window_set, "field 'mVideoLiveViewGrid'");
    target.mVideoLiveViewGrid = finder.castView(view, R.id.vt_normal_video_window_set, "field 'mVideoLiveViewGrid'");
    view = finder.findRequiredView(source, R.id.vt_big_video_window, "field 'mBigVideoLiveView'");
    target.mBigVideoLiveView = finder.castView(view, R.id.vt_big_video_window, "field 'mBigVideoLiveView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and keep a reference to
   * target.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.ivMute = null;
    target.llMute = null;
    target.ivDown = null;
    target.llDown = null;
    target.ivTimeBack = null;
    target.llMianti = null;
    target.mVideoLiveViewGrid = null;
    target.mBigVideoLiveView = null;
    target.tv_time = null;
  }
}
