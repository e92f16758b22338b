/*
 * Attaches the views of HuiFangActivity's layout to its fields by resource id and sends clicks on
 * four of them to onViewClicked through debouncing listeners. unbind clears the same fields.
 * findRequiredView treats every id as mandatory, so bind must run against the inflated activity
 * layout.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class HuiFangActivity$$ViewBinder<T extends HuiFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast targets HuifangJzvdFullStd, the player type declared on the field, not plain
    // JzvdStd.
    view = finder.findRequiredView(source, R.id.jz_video, "field 'jzvdStd'");
    target.jzvdStd = finder.castView(view, R.id.jz_video, "field 'jzvdStd'");
    view = finder.findRequiredView(source, R.id.rel_bg, "field 'rel_bg'");
    target.rel_bg = finder.castView(view, R.id.rel_bg, "field 'rel_bg'");
    view = finder.findRequiredView(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'");
    target.anchorIvHeadIcon = finder.castView(view, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_concern_counts, "field 'tvConcernCounts'");
    target.tvConcernCounts = finder.castView(view, R.id.tv_concern_counts, "field 'tvConcernCounts'");
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'");
    // The message names both the field and onViewClicked, because this view also receives a click
    // listener just below.
    view = finder.findRequiredView(source, R.id.btn_concern, "field 'btnConcern' and method 'onViewClicked'");
    target.btnConcern = finder.castView(view, R.id.btn_concern, "field 'btnConcern'");
    // The concern button, close icon, booking row and share icon all share one handler, which
    // switches on the view id. The debouncing wrapper ignores a click that arrives before it
    // re-enables itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    // Same pattern as the concern button: bind the field, then forward clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'");
    target.tvDec = finder.castView(view, R.id.tv_dec, "field 'tvDec'");
    view = finder.findRequiredView(source, R.id.iv_yuyue, "field 'ivYuyue'");
    target.ivYuyue = finder.castView(view, R.id.iv_yuyue, "field 'ivYuyue'");
    view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue'");
    target.tvYuyue = finder.castView(view, R.id.tv_yuyue, "field 'tvYuyue'");
    view = finder.findRequiredView(source, R.id.ll_yuyue, "field 'llYuyue' and method 'onViewClicked'");
    target.llYuyue = finder.castView(view, R.id.ll_yuyue, "field 'llYuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.jzvdStd = null;
    target.rel_bg = null;
    target.anchorIvHeadIcon = null;
    target.tvNickName = null;
    target.tvConcernCounts = null;
    target.lin = null;
    target.btnConcern = null;
    target.tvId = null;
    target.imgClose = null;
    target.tvTitle = null;
    target.tvDec = null;
    target.ivYuyue = null;
    target.tvYuyue = null;
    target.llYuyue = null;
    target.btnShare = null;
  }
}
